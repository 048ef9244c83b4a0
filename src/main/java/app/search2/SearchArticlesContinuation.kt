/*
 * Runs an article search for a keyword and publishes its paged results as list items on the view
 * model's result state. The repository's paging flow is cached in the caller's coroutine context
 * and paired with default teaser flags. Each new page stream replaces the previous value, and
 * items are marked as partner content by their classification name.
 */
package app.search2

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import app.config.SearchKeyword
import app.config.SearchRequest
import app.config.TeaserFeatureFlags
import app.extensions.toListItem
import app.teaser.TeaserKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import nl.selsaren.pubble.search.ui.SearchViewModel

private suspend fun SearchViewModel.searchForArticles(keyword: String, articles: List<SearchKeyword>) {
    val request = SearchRequest(keyword, articles)

    // cachedIn keeps loaded pages in this search's coroutine scope, so collecting again does not restart
    // the search.
    val sourceObserver = repository.search(request).cachedIn(CoroutineScope(currentCoroutineContext()))
    val flagsFlow = flowOf(TeaserFeatureFlags())
    // Suspends until the calling coroutine is cancelled; inside the lambda, articles is the paging
    // data, shadowing the parameter.
    sourceObserver.combine(flagsFlow) { result, flags -> result to flags }.collectLatest { (articles, flags) ->
        mutableResult.value = articles.map { it.toListItem(TeaserKind.Partner(it.classification.name == "Partnercontent"), flags) }
    }
}
