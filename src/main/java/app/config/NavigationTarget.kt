/*
 * Models where navigation can lead: either a page target, which always carries a pagePath, or a
 * bare redirect URL. Because both levels are sealed, a when over these types can cover every case
 * without an else branch.
 */
package app.config

sealed class NavigationTarget {
    /**
     * Every page variant must supply pagePath; only the channel and episode variants add an
     * integer id.
     */
    sealed class PageTarget : NavigationTarget() {
        abstract val pagePath: String

        data class PodcastOverviewTarget(
            override val pagePath: String,
        ) : PageTarget()

        data class PodcastChannelTarget(
            override val pagePath: String,
            val channelId: Int
        ) : PageTarget()

        data class PodcastEpisodeTarget(
            override val pagePath: String,
            val episodeId: Int
        ) : PageTarget()

        data class NewsChannelTarget(
            override val pagePath: String
        ) : PageTarget()
    }

    /**
     * Sits beside PageTarget rather than under it, so it carries no pagePath.
     */
    data class RedirectUrlInfo(
        val redirectUrl: String
    ) : NavigationTarget()
}
