package usecase

import android.net.Uri

/**
 * Builds the URLs that the article and full-screen web views load: the page's URL with the
 * consent query that web pages read (tcString=… or cmpimport=…) added to its query.
 */
class ComponentMetaRepository {

    /**
     * A null or empty query leaves url as it is.
     */
    fun withToken(url: String, token: String?): String {
        if (token.isNullOrEmpty()) return url
        val uri = Uri.parse(url)
        val query = listOfNotNull(uri.encodedQuery, token).joinToString("&")
        return uri.buildUpon().encodedQuery(query).build().toString()
    }

    /**
     * A page without a URL gives an empty URL.
     */
    fun buildUrl(url: String?, suffix: String?): String = if (url == null) "" else withToken(url, suffix)
}
