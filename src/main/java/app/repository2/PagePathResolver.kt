/*
 * Turns an app page path into a navigation target: the exact podcast overview path, a podcast
 * episode carrying its articleId query value, a podcast channel carrying its last path segment, or
 * otherwise a news channel. Episode and channel paths are parsed into a URL through the injected
 * UrlProvider, and a missing or non-numeric id throws a PagePathException.
 */
package app.repository2

import app.config.NavigationTarget.PageTarget
import data.NavigationTargetResolver
import app.data2.UrlProvider
import nl.selsaren.pubble.domain.exceptions.PagePathException

class PagePathResolver(private val pathParser: UrlProvider) : NavigationTargetResolver {

    @Throws(PagePathException.ChannelIdNotFound::class, PagePathException.EpisodeIdNotFound::class)
    override fun resolve(pagePath: String): PageTarget {

        return when {
            pagePath == "/podcast" -> PageTarget.PodcastOverviewTarget(pagePath)
            // This case must come before the broader "/podcast/" prefix check, which would also
            // match episode paths.
            pagePath.startsWith("/podcast/episode") -> {
                val url = pathParser.toUrl(pagePath)
                // Query names and values alternate, so every second entry is a name followed by its value
                val queryNamesAndValues = (0 until url.querySize).flatMap { listOf(url.queryParameterName(it), url.queryParameterValue(it)) }
                // Only even indices (names) are checked for "articleId", and the entry after the
                // match is taken. For "?articleId=42&x=1" the list is [articleId, 42, x, 1], so
                // the result is "42".
                val articleId = queryNamesAndValues?.let { values ->
                    values.indices.step(2)
                        .firstOrNull { index -> values[index] == "articleId" }
                        ?.let { index -> values[index + 1] }
                }
                val episodeId = articleId?.toIntOrNull()
                    ?: throw PagePathException.EpisodeIdNotFound("Can not handle pagePath: $pagePath")
                PageTarget.PodcastEpisodeTarget(pagePath, episodeId)
            }

            pagePath.startsWith("/podcast/") -> {
                val url = pathParser.toUrl(pagePath)
                // For "/podcast/12" the last segment "12" becomes channelId 12.
                val channelId = url.pathSegments.last().toIntOrNull() ?: throw PagePathException.ChannelIdNotFound("Could not extract channelId from: $pagePath")
                PageTarget.PodcastChannelTarget(pagePath, channelId)
            }

            else -> PageTarget.NewsChannelTarget(pagePath)
        }
    }
}
