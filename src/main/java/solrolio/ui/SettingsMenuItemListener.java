package solrolio.ui;

import app.config.NavigationDestination;

import android.view.MenuItem;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.solrolio.ui.SolroLioPagerFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Handles a menu item tap on SolroLioPagerFragment by posting the Settings destination to the
 * fragment's NavigationViewModel. The tapped item is only null-checked, so the listener behaves
 * the same on any item.
 */
public final class SettingsMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final SolroLioPagerFragment fragment;

    public SettingsMenuItemListener(SolroLioPagerFragment solroLioPagerFragment) {
        this.fragment = solroLioPagerFragment;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SolroLioPagerFragment solroLioPagerFragment = this.fragment;
        KProperty<Object>[] kPropertyArr = SolroLioPagerFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(solroLioPagerFragment, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        ((NavigationViewModel) solroLioPagerFragment.navigationViewModel.getValue()).postRoute(NavigationDestination.Settings.INSTANCE);
        // Returning true marks the click as consumed, so other handlers for this item do not run.
        return true;
    }
}
