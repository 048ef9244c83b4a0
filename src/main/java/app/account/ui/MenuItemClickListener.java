/*
 * Menu click handler that finds the navigation controller from the toolbar view and navigates by a
 * fixed action ID with no arguments; it returns true for every item, marking the click as handled.
 */
package app.account.ui;

import android.view.MenuItem;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.reflect.KProperty;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;
import nl.selsaren.pubble.account.ui.AccountFragment;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {

    public final MaterialToolbar toolbar;

    public MenuItemClickListener(MaterialToolbar materialToolbar) {
        this.toolbar = materialToolbar;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        KProperty<Object>[] kPropertyArr = AccountFragment.bindingDelegates;
        Navigation.findNavController(this.toolbar).navigate(new ActionOnlyNavDirections(2131362794));
        return true;
    }
}
