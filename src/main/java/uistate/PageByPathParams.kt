/*
 * Identifies a page by its path, with an optional title.
 */
package uistate

data class PageByPathParams(
    val pagePath: String,
    val title: String?
)
