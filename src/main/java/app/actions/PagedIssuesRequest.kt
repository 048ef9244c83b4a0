/*
 * Paged issue request carrying a scope, nullable category and page size defaulting to 90.
 */
package app.actions

import kotlinx.coroutines.CoroutineScope

sealed class PagedIssuesRequest {

    data class PagedIssues(val coroutineScope: CoroutineScope, val category: String?, val pageSize: Int = 90): PagedIssuesRequest()
}
