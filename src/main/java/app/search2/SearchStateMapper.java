package app.search2;

import K7.Function1;
import S7.KProperty;
import L7.Intrinsics;
import y7.CollectionsKt;
import y7.EmptyList;
import x7.Unit;
import N1.CombinedLoadStates;
import N1.PagingDataAdapter;
import h9.SharedFlowImpl;
import uistate.LoadState;
import app.extensions.ResultWrappers;
import app.search.SearchState;
import nl.selsaren.pubble.R;
import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import nl.selsaren.pubble.search.ui.SearchFragment;
import nl.selsaren.pubble.search.ui.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Load-state listener for the search adapter. Each change is reduced to one LoadState, which is
 * written to the view model's mutableEvents.
 */
public final class SearchStateMapper implements Function1 {

    public final SearchFragment fragment;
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
        Intrinsics.f("this$0", searchFragment);
        PagingDataAdapter adapter = stateFlow;
        Intrinsics.f("$this_apply", adapter);
        Intrinsics.f("it", combinedLoadStates);
        SearchViewModel viewModel = searchFragment.getViewModel();
        int itemCount = adapter.e();
        N1.LoadState refreshState = combinedLoadStates.d.a;
        boolean notLoading = refreshState instanceof N1.LoadState.NotLoading;
        int i = 0;
        // No results means the refresh is NotLoading, c.a is set, and the adapter holds zero
        // items.
        boolean showNoResults = notLoading && combinedLoadStates.c.a && itemCount < 1;
        LoadState loadState;
        // Loading is checked first. Error can only match when no-results did not, and the final
        // else means NotLoading with results.
        if (refreshState instanceof N1.LoadState.Loading) {
            loadState = new LoadState.Loading<>(true);
        } else if (showNoResults) {
            SharedFlowImpl keywordChannel = viewModel.keywordChannel;
            List keywords;
            // Snapshot of the keyword flow's replay cache
            synchronized (keywordChannel) {
                int size = (int) (keywordChannel.p() + keywordChannel.J - keywordChannel.i);
                if (size == 0) {
                    keywords = EmptyList.a;
                } else {
                    ArrayList list = new ArrayList<>(size);
                    Object[] buffer = keywordChannel.h;
                    Intrinsics.c(buffer);
                    for (; i < size; i++) {
                        // Masking with length-1 wraps like modulo only if the length is a power of
                        // two. For example, length 8, start 6, i 3 gives 9 & 7 = 1.
                        list.add(buffer[(int) (keywordChannel.i + i) & buffer.length - 1]);
                    }
                    keywords = list;
                }
            }
            String lastKeyword = (String) CollectionsKt.H(keywords);
            ErrorViewType.NoResultsErrorType errorType = new ErrorViewType.NoResultsErrorType(R.string.searchno_result_error_title, R.string.searchno_result_error_message, R.string.no_result_button_text, 24, lastKeyword);
            loadState = new LoadState.Failure<>(errorType);
        } else if (refreshState instanceof N1.LoadState.Error) {
            loadState = ResultWrappers.errorToState(((N1.LoadState.Error) refreshState).b);
        } else {
            loadState = new LoadState.Success<>(SearchState.SearchResultsState.instance);
        }
        viewModel.mutableEvents.setValue(loadState);
        return Unit.a;
    }
}
