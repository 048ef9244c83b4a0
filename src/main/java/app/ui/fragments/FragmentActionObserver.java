package app.ui.fragments;

import K7.Function1;

import L7.Intrinsics;

import N1.G0_2;
import N1.L0_2;

import S7.KProperty;

import app.feed.viewholder.GridAdapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.J_2;

import listing.ListScreenBinding;

import e.t_2;

import solrolio.ui.NewspapersAdapter;
import solrolio.ui.SolroLioAction;

import nl.selsaren.pubble.grid.ui.GridFragment;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment;
import nl.selsaren.pubble.player.ui.PlayerFragment;

import x7.Unit;

/**
 * FragmentActionObserver submits paging data to the grid adapter, switches the downloads overview
 * in and out of selection mode, or handles a back press in the player, depending on its kind
 */

public final class FragmentActionObserver implements Function1 {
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
        // The kind decides which fragment subclass the cast expects. A mismatch throws
        // ClassCastException.
        switch (i) {
            case 0:
                G0_2 libraryUiAction = (G0_2) obj;
                KProperty<Object>[] kPropertyArr = GridFragment.delegates;
                GridFragment gridFragment = (GridFragment) fragment;
                Intrinsics.f("this$0", gridFragment);
                L0_2 adapter = (GridAdapter) gridFragment.adapter.getValue();
                t0.A_2 requireActivity = gridFragment.p();
                requireActivity.d();
                J_2 lifecycleOwner = requireActivity.e;
                // The action must be non-null before it reaches the adapter.
                Intrinsics.c(libraryUiAction);
                adapter.D(lifecycleOwner, libraryUiAction);
                return Unit.a;
            case 1:
                KProperty<Object>[] gKPs = DownloadsOverviewFragment.bindingDelegates;
                DownloadsOverviewFragment downloadsOverviewFragment = (DownloadsOverviewFragment) fragment;
                Intrinsics.f("this$0", downloadsOverviewFragment);
                ListScreenBinding listScreenBinding = downloadsOverviewFragment.getBinding23();
                View toolbar = listScreenBinding.toolbar;
                Intrinsics.e("toolbar", toolbar);
                // The two toolbars are always opposite: the normal one is shown outside selection
                // mode and the contextual one inside it.
                toolbar.setVisibility(!((Boolean) obj).booleanValue() ? 0 : 8);
                View contextualToolbar = listScreenBinding.contextualToolbar;
                Intrinsics.e("contextualToolbar", contextualToolbar);
                contextualToolbar.setVisibility(((Boolean) obj).booleanValue() ? 0 : 8);
                NewspapersAdapter listAdapter = downloadsOverviewFragment.getListAdapter();
                boolean selectMode = ((Boolean) obj).booleanValue();
                // The mode is stored on the adapter before the refresh call, so the refresh passes
                // the new mode as its payload. The refresh runs from position 0 over the count e()
                // returns.
                listAdapter.stateFlags = new SolroLioAction.SelectionMode(selectMode);
                listAdapter.j(0, listAdapter.e(), listAdapter.stateFlags);
                return Unit.a;
            default:
                t_2 callback = (t_2) obj;
                KProperty<Object>[] kPropertyArr2 = PlayerFragment.bindingProperties;
                PlayerFragment playerFragment = (PlayerFragment) fragment;
                Intrinsics.f("this$0", playerFragment);
                Intrinsics.f("$this$addCallback", callback);
                // Back in the player collapses it instead of leaving the screen. The callback is
                // only null-checked.
                playerFragment.getPlayerViewModel().setExpanded(false);
                return Unit.a;
        }
    }
}
