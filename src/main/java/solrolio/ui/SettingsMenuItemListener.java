package solrolio.ui;

import app.config.NavigationDestination;

import android.view.MenuItem;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.solrolio.ui.SolroLioPagerFragment;

/**
 * Menu click listener that posts the Settings route through the fragment's NavigationViewModel.
 */
public final class SettingsMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final SolroLioPagerFragment fragment;

    public SettingsMenuItemListener(SolroLioPagerFragment solroLioPagerFragment) {
        this.fragment = solroLioPagerFragment;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SolroLioPagerFragment solroLioPagerFragment = this.fragment;
        S7.j_2<Object>[] kPropertyArr = SolroLioPagerFragment.propertyDelegates;
        L7.k.f("this$0", solroLioPagerFragment);
        L7.k.f("it", menuItem);
        ((NavigationViewModel) solroLioPagerFragment.navigationViewModel.getValue()).postRoute(NavigationDestination.Settings.INSTANCE);
        // Returning true consumes the click, so the default menu handling is skipped.
        return true;
    }
}
