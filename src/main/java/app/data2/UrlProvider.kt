package app.data2

import okhttp3.HttpUrl

interface UrlProvider {
    /**
     * Absolute URLs are kept as they are; relative ones are resolved against the API base URL.
     */
    fun toUrl(relativeUrl: String): HttpUrl
}
