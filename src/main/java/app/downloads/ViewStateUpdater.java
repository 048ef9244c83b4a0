/*
 * Reacts to one Kotlin callback argument in one of two unrelated ways, chosen by the int given at
 * construction. With 0, it takes a load state and switches the downloads screen between
 * refreshing, the list and the error view, wiring the error view's buttons to reload the adapter.
 * With any other value, it takes a nullable string and puts it on the selector slide's action
 * button, falling back to a text chosen from the stored selector type when the string is null. The
 * fragment must match the kind, because each branch casts it to its own type.
 */
package app.downloads;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;

import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.NoWhenBranchMatchedException;

import app.config.SelectorType;
import listing.ListScreenBinding;
import solrolio.ui.NewspapersAdapter;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import nl.selsaren.pubble.solrolio.R;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment;
import nl.selsaren.pubble.onboarding.ui.SelectorSlideViewModel;
import onboarding.SelectorSlideFragment;
import app.ui.binding3.ItemCardBinding;
import uistate.LoadState;
import kotlin.Unit;

/**
 * Either updates the downloads screen for a new load state or sets the text of the selector slide's
 * action button, depending on {@link #kind}.
 */
public final class ViewStateUpdater implements Function1 {

    public final int kind;
    public final Fragment fragment;

    public ViewStateUpdater(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                {
                    // Throws ClassCastException if kind 0 was paired with anything but a load
                    // state.
                    LoadState loadState = (LoadState) obj;
                    KProperty<Object>[] properties = DownloadsOverviewFragment.bindingDelegates;
                    DownloadsOverviewFragment downloadsOverviewFragment = (DownloadsOverviewFragment) fragment;
                    Intrinsics.checkNotNullParameter(downloadsOverviewFragment, "this$0");
                    ListScreenBinding binding = downloadsOverviewFragment.getBinding();
                    // The refresh spinner runs only while the state is Loading, so both Success
                    // and Failure stop it.
                    binding.refreshLayout.setRefreshing(loadState instanceof LoadState.Loading);
                    View recyclerView = binding.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "newspaperRecyclerView");
                    boolean isSuccess = loadState instanceof LoadState.Success;
                    // 0 is View.VISIBLE and 8 is View.GONE. The list shows only on Success, so
                    // during Loading it is hidden along with the error view.
                    recyclerView.setVisibility(isSuccess ? 0 : 8);
                    View errorView = binding.errorView;
                    Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
                    boolean isFailure = loadState instanceof LoadState.Failure;
                    errorView.setVisibility(isFailure ? 0 : 8);
                    MenuItem findItem = binding.secondToolbar.getMenu().findItem(R.id.delete);
                    // The delete action may be absent from the menu; when it is present, it is
                    // offered only while the list is shown.
                    if (findItem != null) {
                        findItem.setVisible(isSuccess);
                    }
                    if (isFailure) {
                        ErrorViewType errorViewType = ((LoadState.Failure) loadState).errorViewType;
                        ErrorView shownErrorView = downloadsOverviewFragment.getBinding().errorView;
                        ErrorView.showErrorWithoutKeyword(shownErrorView, errorViewType);
                        // The error view's buttons call refresh() on the list adapter through a
                        // bound reference, so a retry reloads that adapter instead of rebuilding
                        // the screen.
                        shownErrorView.setActionsForButtons(new BoundFunctionReference(0, downloadsOverviewFragment.getListAdapter(), NewspapersAdapter.class, "refresh", "refresh()V", 0));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    String str = (String) obj;
                    SelectorSlideFragment.Companion companion = SelectorSlideFragment.Companion;
                    SelectorSlideFragment selectorSlideFragment = (SelectorSlideFragment) fragment;
                    Intrinsics.checkNotNullParameter(selectorSlideFragment, "this$0");
                    KProperty<Object> property = SelectorSlideFragment.bindingProperties[0];
                    ItemCardBinding itemCardBinding = (ItemCardBinding) selectorSlideFragment.binding.a(selectorSlideFragment, property);
                    // A non-null string is used as given; only null reads the stored selector
                    // value to choose a default label.
                    if (str == null) {
                        SelectorSlideViewModel viewModel = (SelectorSlideViewModel) selectorSlideFragment.selectorViewModel.getValue();
                        SelectorType.Companion companion2 = SelectorType.Companion;
                        String selectorValue = viewModel.preferencesRepository.selectorValue;
                        companion2.getClass();
                        SelectorType selectorType = SelectorType.Companion.fromValue(selectorValue);
                        int ordinal = selectorType.ordinal();
                        // Ordinals 0 and 1 each pick their own string resource, 2 throws
                        // IllegalStateException naming the type, and any other ordinal throws
                        // NoWhenBranchMatchedException.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                throw new IllegalStateException(("Invalid selector type: " + selectorType).toString());
                            }
                            str = selectorSlideFragment.getString(2132017695);
                            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        } else {
                            str = selectorSlideFragment.getString(2132017694);
                            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        }
                    }
                    itemCardBinding.actionButton.setText(str);
                    return Unit.INSTANCE;
                }
        }
    }
}
