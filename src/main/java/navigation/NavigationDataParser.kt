package navigation

import android.net.Uri
import app.config.ApplicationDetails
import app.config.MessageTarget
import com.squareup.moshi.Moshi
import data.Mapper

/**
 * Reads what a push message or a link points at. A push message names it in its data ("articleId"
 * or "category"; neither means the news for subscribers); a link carries the same names as query
 * parameters on the app's deep-link host, which is also how a target is written back as a link.
 */
class NavigationDataParser(
    private val applicationDetails: ApplicationDetails,
    moshi: Moshi,
) : Mapper {

    override fun parseMap(map: Map<String, Any?>): MessageTarget {
        val articleId = map[KEY_ARTICLE_ID]?.toString()?.trim()?.toIntOrNull()
        return when {
            articleId != null -> MessageTarget.ArticleTarget(articleId)
            map.containsKey(KEY_CATEGORY) -> MessageTarget.CategoryTarget(map[KEY_CATEGORY]?.toString()?.takeIf(String::isNotBlank))
            else -> MessageTarget.SubscriptionTarget
        }
    }

    override fun parseString(string: String): MessageTarget {
        val uri = Uri.parse(string)
        // Links to other hosts point at nothing in the app.
        if (!uri.isHierarchical || uri.host != applicationDetails.deeplinkHost) {
            return MessageTarget.SubscriptionTarget
        }
        val parameters = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
        // Any other path on the host is a page of the site: a podcast, an episode, a news page.
        val path = uri.path.orEmpty()
        if (parameters.keys.none { it == KEY_ARTICLE_ID || it == KEY_CATEGORY } && path.length > 1) {
            return MessageTarget.PathTarget(path + (uri.query?.let { "?$it" } ?: ""))
        }
        return parseMap(parameters)
    }

    override fun format(target: MessageTarget): String {
        val builder = Uri.Builder().scheme("https").authority(applicationDetails.deeplinkHost).path("/")
        when (target) {
            is MessageTarget.ArticleTarget -> builder.appendQueryParameter(KEY_ARTICLE_ID, target.id.toString())
            is MessageTarget.CategoryTarget -> builder.appendQueryParameter(KEY_CATEGORY, target.category.orEmpty())
            // A page's path already holds its query, as parseString wrote it.
            is MessageTarget.PathTarget -> return "https://${applicationDetails.deeplinkHost}${target.path}"
            else -> Unit
        }
        return builder.build().toString()
    }

    private companion object {
        const val KEY_ARTICLE_ID = "articleId"
        const val KEY_CATEGORY = "category"
    }
}
