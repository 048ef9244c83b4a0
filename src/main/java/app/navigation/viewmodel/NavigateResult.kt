package app.navigation.viewmodel

import app.config.NavigationResult
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel

/**
 * Coroutine launched by NavigationViewModel.navigate() for a NavigationResult.
 * Resolves an undefined article into a route and posts it.
 */
internal class NavigateResult(
    private val viewModel: NavigationViewModel,
    private val result: NavigationResult
) {
    suspend fun run() {
        val destination = viewModel.getRouteFromUndefinedArticle(result.articleId, result.articleType)
        // This runs only after the suspending resolution returns, so a thrown error means nothing
        // is posted.
        viewModel.postRoute(destination)
    }
}
