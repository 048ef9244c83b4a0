/*
 * Load-state listener for the search results adapter. It turns each CombinedLoadStates update into
 * one LoadState and writes it to the search view model's mutableEvents. The checks run in a fixed
 * order: a refresh in progress gives Loading, a finished refresh with no items at the end of
 * pagination gives a no-results Failure, a refresh error is mapped through ResultWrappers, and
 * anything else gives Success. The no-results error carries the most recent search keyword from
 * the view model's keyword flow.
 */
package app.search2;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import androidx.paging.CombinedLoadStates;
import androidx.paging.PagingDataAdapter;
import kotlinx.coroutines.flow.MutableSharedFlow;
import uistate.LoadState;
import app.extensions.ResultWrappers;
import app.search.SearchState;
import nl.selsaren.pubble.R;
import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import nl.selsaren.pubble.search.ui.SearchFragment;
import nl.selsaren.pubble.search.ui.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

public final class SearchStateMapper implements Function1 {

    public final SearchFragment fragment;
    /**
     * The adapter whose item count decides whether a finished refresh counts as empty.
     */
    public final ArticleTeaserDelegate stateFlow;

    public SearchStateMapper(SearchFragment fragment, ArticleTeaserDelegate stateFlow) {
        this.fragment = fragment;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke(Object obj) {
        CombinedLoadStates combinedLoadStates = (CombinedLoadStates) obj;
        KProperty<Object>[] kPropertyArr = SearchFragment.delegatedProperties;
        SearchFragment searchFragment = this.fragment;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        PagingDataAdapter adapter = stateFlow;
        Intrinsics.checkNotNullParameter(adapter, "$this_apply");
        Intrinsics.checkNotNullParameter(combinedLoadStates, "it");
        SearchViewModel viewModel = searchFragment.getViewModel();
        int itemCount = adapter.getItemCount();
        // Only the source refresh state is examined for Loading and Error; the end of pagination
        // comes from the combined append state.
        androidx.paging.LoadState refreshState = combinedLoadStates.getSource().getRefresh();
        boolean notLoading = refreshState instanceof androidx.paging.LoadState.NotLoading;
        int i = 0;
        // No results means the refresh is NotLoading, append reached the end, and the adapter holds zero
        // items.
        boolean showNoResults = notLoading && combinedLoadStates.getAppend().getEndOfPaginationReached() && itemCount < 1;
        LoadState loadState;
        // Loading is checked first, so an empty adapter still shows loading while a refresh runs.
        if (refreshState instanceof androidx.paging.LoadState.Loading) {
            loadState = new LoadState.Loading<>(true);
        } else if (showNoResults) {
            MutableSharedFlow keywordChannel = viewModel.keywordChannel;
            List keywords;
            // Snapshot of the keyword flow's replay cache
            synchronized (keywordChannel) {
                // The replay cache is copied under a lock on the flow into a plain list, so the
                // last keyword is read from one stable snapshot.
                int size = keywordChannel.getReplayCache().size();
                if (size == 0) {
                    keywords = CollectionsKt.emptyList();
                } else {
                    ArrayList list = new ArrayList<>(size);
                    Object[] buffer = keywordChannel.getReplayCache().toArray();
                    Intrinsics.checkNotNull(buffer);
                    for (; i < size; i++) {
                        list.add(buffer[i]);
                    }
                    keywords = list;
                }
            }
            // Null when no keyword has been emitted; the error type then gets a null keyword.
            String lastKeyword = (String) CollectionsKt.lastOrNull(keywords);
            // For example, refresh NotLoading, end of pagination reached and 0 items lead here;
            // the same states with 3 items skip this branch and fall through to Success.
            ErrorViewType.NoResultsErrorType errorType = new ErrorViewType.NoResultsErrorType(R.string.searchno_result_error_title, R.string.searchno_result_error_message, R.string.no_result_button_text, 24, lastKeyword);
            loadState = new LoadState.Failure<>(errorType);
        } else if (refreshState instanceof androidx.paging.LoadState.Error) {
            // A refresh error reaches this branch only when the refresh state is Error, which
            // never meets the no-results test above since that needs NotLoading.
            loadState = ResultWrappers.toLoadState(((androidx.paging.LoadState.Error) refreshState).getError());
        } else {
            // Covers a finished refresh that has items or has not reached the end of pagination.
            loadState = new LoadState.Success<>(SearchState.SearchResultsState.instance);
        }
        // Each update replaces the previous state in the view model; the fragment's UI reacts to
        // that value, not to the paging states directly.
        viewModel.mutableEvents.setValue(loadState);
        return Unit.INSTANCE;
    }
}
