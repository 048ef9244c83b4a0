package app.mynews.teaser

import androidx.paging.PagingData
import app.config.AuthToken
import app.config.SavedArticle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import nl.selsaren.pubble.mynews.ui.savedarticles.SavedArticlesViewModel
import app.actions.SavedArticlesActions.SavedArticlesAction.GetSavedArticles

// Re-emits the saved articles flow whenever a new value arrives upstream
suspend fun SavedArticlesViewModel.flatMapLatestCoroutine(
    collector: FlowCollector<@JvmSuppressWildcards Any>,
    value: AuthToken,
) {
    // emitAll forwards every item of the saved articles flow and suspends until that flow
    // completes.
    collector.emitAll(savedArticlesUseCase(GetSavedArticles))
}

/**
 * Starts a new paged load of the saved articles for each authentication status.
 */
class FlatMapLatestCoroutine(
    private val continuation: Continuation<*>?,
    private val viewModel: SavedArticlesViewModel,
) : suspend (AuthToken) -> Flow<PagingData<SavedArticle>> {
    override suspend fun invoke(value: AuthToken): Flow<PagingData<SavedArticle>> =
        viewModel.savedArticlesUseCase(GetSavedArticles)
}
