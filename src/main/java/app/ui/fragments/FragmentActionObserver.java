/*
 * Runs one of three callbacks, chosen by the kind given to the constructor: kind 0 submits
 * PagingData to the grid adapter, kind 1 switches the downloads list between its normal and
 * contextual toolbars and pushes the selection mode to its adapter, and any other kind collapses
 * the player on a back press. The fragment field is cast to the fragment type that belongs to the
 * kind. A caller must therefore pair each kind with the matching fragment, or the cast throws
 * ClassCastException. Kinds 0 and 1 also cast the argument, to PagingData and Boolean
 * respectively.
 */
package app.ui.fragments;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

import kotlin.reflect.KProperty;

import app.feed.viewholder.GridAdapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import listing.ListScreenBinding;

import androidx.activity.OnBackPressedCallback;

import solrolio.ui.NewspapersAdapter;
import solrolio.ui.SolroLioAction;

import nl.selsaren.pubble.grid.ui.GridFragment;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment;
import nl.selsaren.pubble.player.ui.PlayerFragment;

import kotlin.Unit;

/**
 * FragmentActionObserver submits paging data to the grid adapter, switches the downloads overview
 * in and out of selection mode, or handles a back press in the player, depending on its kind
 */

public final class FragmentActionObserver implements Function1 {
    /**
     * Selects the branch in invoke: 0 for grid paging data, 1 for the downloads selection mode,
     * and any other value for the player back press.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentActionObserver(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                PagingData libraryUiAction = (PagingData) obj;
                KProperty<Object>[] kPropertyArr = GridFragment.delegates;
                GridFragment gridFragment = (GridFragment) fragment;
                Intrinsics.checkNotNullParameter(gridFragment, "this$0");
                // Submitting against the view lifecycle rather than the fragment's own ties the
                // paging collection to the current view, so it stops when that view is destroyed.
                PagingDataAdapter adapter = (GridAdapter) gridFragment.adapter.getValue();
                LifecycleOwner requireActivity = gridFragment.getViewLifecycleOwner();
                Lifecycle lifecycleOwner = requireActivity.getLifecycle();
                Intrinsics.checkNotNull(libraryUiAction);
                adapter.submitData(lifecycleOwner, libraryUiAction);
                return Unit.INSTANCE;
            case 1:
                KProperty<Object>[] gKPs = DownloadsOverviewFragment.bindingDelegates;
                DownloadsOverviewFragment downloadsOverviewFragment = (DownloadsOverviewFragment) fragment;
                Intrinsics.checkNotNullParameter(downloadsOverviewFragment, "this$0");
                ListScreenBinding listScreenBinding = downloadsOverviewFragment.getBinding23();
                View toolbar = listScreenBinding.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
                // The Boolean means selection mode: true makes the normal toolbar GONE (8) and the
                // contextual toolbar VISIBLE (0), and false does the reverse, so exactly one of
                // the two is shown.
                toolbar.setVisibility(!((Boolean) obj).booleanValue() ? 0 : 8);
                View contextualToolbar = listScreenBinding.contextualToolbar;
                Intrinsics.checkNotNullExpressionValue(contextualToolbar, "contextualToolbar");
                contextualToolbar.setVisibility(((Boolean) obj).booleanValue() ? 0 : 8);
                NewspapersAdapter listAdapter = downloadsOverviewFragment.getListAdapter();
                boolean selectMode = ((Boolean) obj).booleanValue();
                // The mode is stored on the adapter before the refresh call, so the refresh passes
                // the new mode as its payload. The refresh runs from position 0 over the item count.
                //
                listAdapter.stateFlags = new SolroLioAction.SelectionMode(selectMode);
                // With an empty list the item count is 0, so the range is empty and no row is
                // rebound.
                listAdapter.notifyItemRangeChanged(0, listAdapter.getItemCount(), listAdapter.stateFlags);
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 or 1 lands here; the callback argument is only
                // null-checked and is left enabled, and the press just clears the player's
                // expanded flag.
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                KProperty<Object>[] kPropertyArr2 = PlayerFragment.bindingProperties;
                PlayerFragment playerFragment = (PlayerFragment) fragment;
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                playerFragment.getPlayerViewModel().setExpanded(false);
                return Unit.INSTANCE;
        }
    }
}
