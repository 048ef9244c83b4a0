package data

import app.config.NavigationTarget.PageTarget

/**
 * Maps a page path of the web content to the page it opens in the app.
 */
interface NavigationTargetResolver {
    fun resolve(pagePath: String): PageTarget
}
