package app.repository2

import app.data2.UrlProvider
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class ApiUrlBuilder() : UrlProvider {

    override fun toUrl(relativeUrl: String): HttpUrl = Companion.toUrl(relativeUrl)

    companion object {

        /**
         * Read only when a relative URL is first resolved, then reused for later calls.
         */
        private val baseUrl: String by lazy { BaseUrlInitializer.baseUrl() }

        // Absolute URLs are used as they are; anything else is appended to the base URL
        fun toUrl(relativeUrl: String): HttpUrl {
            // Matches both http and https; toHttpUrl throws if the resulting string is not a valid
            // URL.
            return if (relativeUrl.startsWith("http")) {
                relativeUrl.toHttpUrl()
            } else {
                "$baseUrl$relativeUrl".toHttpUrl()
            }
        }
    }
}
