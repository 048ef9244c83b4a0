package app.mynews.teaser

import app.config.AuthToken
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import nl.selsaren.pubble.mynews.ui.savedarticles.SavedArticlesViewModel
import usecase.GetSavedArticlesFlowUseCase.Params.GetSavedArticles

// Re-emits the saved articles flow whenever a new value arrives upstream
suspend fun SavedArticlesViewModel.flatMapLatestCoroutine(
    collector: FlowCollector<@JvmSuppressWildcards Any>,
    value: AuthToken,
) {
    // emitAll forwards every item of the saved articles flow and suspends until that flow
    // completes.
    collector.emitAll(getSavedArticlesFlowUseCase(GetSavedArticles))
}
