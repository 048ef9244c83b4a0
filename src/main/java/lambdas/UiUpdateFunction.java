/*
 * Bundles three UI callbacks in one Function1, chosen by kind, each acting on the object in
 * target. Kind 0 attaches an observer to a lifecycle. Kind 1 maps a grid load state onto the
 * refresh spinner, list and error view. Any other kind updates a downloads toolbar from an item
 * count. Target and argument must match the types their branch casts to, and every branch returns
 * Unit.
 */
package lambdas;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.feed.viewholder.GridAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import nl.selsaren.pubble.grid.ui.GridFragment;
import nl.selsaren.pubble.solrolio.R;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment;

import uistate.LoadState;

import ui.tasks.ActionReference;

public final class UiUpdateFunction implements Function1 {
    // selects which of the bundled lambda bodies runs
    public final int kind;
    public final Object target;

    public UiUpdateFunction(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // 8 is View.GONE. Only the load-state branch uses it, switching to 0 (View.VISIBLE) when
        // the state is a failure.
        int visibility = 8;
        switch (this.kind) {
            case 0: {
                LifecycleOwner owner = (LifecycleOwner) obj;
                LifecycleBinder lifecycleBinder = (LifecycleBinder) this.target;
                Intrinsics.checkNotNullParameter(lifecycleBinder, "this$0");
                // A null owner, or an owner with no lifecycle, is skipped, so no observer is
                // added.
                Lifecycle lifecycle = owner != null ? owner.getLifecycle() : null;
                if (lifecycle != null) {
                    lifecycle.addObserver(new LifecycleBinder.ObserverCallback(lifecycleBinder));
                    break;
                }
                break;
            }
            case 1: {
                LoadState loadState = (LoadState) obj;
                GridFragment gridFragment = (GridFragment) this.target;
                KProperty<Object>[] stringSlotsKt = GridFragment.delegates;
                Intrinsics.checkNotNullParameter(gridFragment, "this$0");
                // The spinner shows only while the state is Loading. A Success or Failure state
                // stops it.
                gridFragment.getBinding().swipeRefreshLayout.setRefreshing(loadState instanceof LoadState.Loading);
                View recyclerView = gridFragment.getBinding().gridComponentsRecyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "gridComponentsRecyclerView");
                // The grid is visible only for Success, so Loading and Failure both hide it.
                recyclerView.setVisibility(loadState instanceof LoadState.Success ? 0 : 8);
                View errorView = gridFragment.getBinding().errorView;
                Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
                if (loadState instanceof LoadState.Failure) {
                    visibility = 0;
                }
                errorView.setVisibility(visibility);
                // On failure the error view shows the state's error type. Its buttons are wired to
                // call refresh on the GridAdapter taken from the fragment's view-model delegate,
                // so the user can retry the load.
                if (loadState instanceof LoadState.Failure) {
                    ErrorViewType errorViewType = ((LoadState.Failure) loadState).errorViewType;
                    ErrorView errorView2 = gridFragment.getBinding().errorView;
                    ErrorView.showErrorWithoutKeyword(errorView2, errorViewType);
                    errorView2.setActionsForButtons(new ActionReference(0,
                            (GridAdapter) gridFragment.viewModelDelegate.getValue(), GridAdapter.class, "refresh",
                            "refresh()V", 0, 1));
                    break;
                }
                break;
            }
            default: {
                // The argument must be an Integer count; a null or non-Integer value fails here.
                int intValue = ((Integer) obj).intValue();
                DownloadsOverviewFragment downloadsOverviewFragment = (DownloadsOverviewFragment) this.target;
                KProperty<Object>[] stringSlotsKt2 = DownloadsOverviewFragment.bindingDelegates;
                Intrinsics.checkNotNullParameter(downloadsOverviewFragment, "this$0");
                Toolbar toolbar = downloadsOverviewFragment.getBinding().toolbar;
                // Delete all is enabled only for a positive count: a count of 0 disables it, while
                // 3 enables it.
                toolbar.getMenu().findItem(R.id.delete_all).setEnabled(intValue > 0);
                // The title is the item_count_title string formatted with the count.
                toolbar.setTitle(downloadsOverviewFragment.requireContext().getString(R.string.item_count_title, Integer.valueOf(intValue)));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
