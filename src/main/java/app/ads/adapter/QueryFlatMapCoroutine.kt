package app.ads.adapter

import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.actions.WebAdvertisementsActions
import app.config.ArticleData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<PagingData<ArticleData>>.queryFlatMap(
    query: WebAdvertisementsQueryData,
    viewModel: WebAdvertisementsViewModel
) {
    val action = WebAdvertisementsActions.WebAdvertisementsAction.GetWebAdvertisements(
        type = query.webAdvertisementType,
        keyword = query.keyword,
        from = query.from,
        till = query.till
    )

    // cachedIn keeps loaded pages while this query is collected, so new collectors reuse them
    // instead of reloading; the next query cancels them. emitAll stays suspended until that flow ends.
    emitAll(viewModel.repository(action).cachedIn(CoroutineScope(currentCoroutineContext())))

}
