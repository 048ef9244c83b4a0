/*
 * Keeps the activity's navigation menu in step with the nav controller. On each destination change
 * it walks every menu item and checks each one whose id NavGraphSearch finds for the new
 * destination. The binding is read when the change happens, so a change delivered before binding
 * is assigned throws Kotlin's uninitialized-property exception.
 */
package app.di;

import android.view.Menu;
import android.view.MenuItem;

import databinding.ActivityMainBinding;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import kotlin.jvm.internal.Intrinsics;

import nl.selsaren.pubble.MainActivity;
import nl.selsaren.pubble.NavGraphSearch;
import android.os.Bundle;

public final class NavMenuSync implements NavController.OnDestinationChangedListener {

    public final MainActivity activity;

    public NavMenuSync(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(final NavController controller, final NavDestination navDestination, final Bundle arguments) {
        final MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(controller, "<unused var>");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        final ActivityMainBinding binding = mainActivity.binding;
        if (binding != null) {
            final Menu menu = binding.navView.getMenu();
            Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
            // Check the menu items that belong to the new destination
            for (int size = menu.size(), i = 0; i < size; ++i) {
                final MenuItem item = menu.getItem(i);
                // This loop only ever sets items checked and never clears them, and it checks more
                // than one item if the search matches more than one id.
                if (NavGraphSearch.containsDestinationId(navDestination, item.getItemId())) {
                    item.setChecked(true);
                }
            }
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
