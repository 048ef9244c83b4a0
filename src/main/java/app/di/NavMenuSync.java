package app.di;

import android.view.Menu;
import android.view.MenuItem;

import databinding.ActivityMainBinding;
import layout.flags.NavigationController;
import layout.flags.NavigationNode;
import runtime.RuntimeChecks;

import nl.selsaren.pubble.MainActivity;
import nl.selsaren.pubble.NavGraphSearch;

/**
 * Keeps the bottom navigation's checked item in step with the current nav destination.
 */
public final class NavMenuSync implements NavigationController.DestinationListener {

    public final MainActivity activity;

    public NavMenuSync(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(final NavigationController controller, final NavigationNode navDestination) {
        final int stable = MainActivity.$stable;
        final MainActivity mainActivity = this.activity;
        RuntimeChecks.checkNotNullParameter("this$0", mainActivity);
        RuntimeChecks.checkNotNullParameter("<unused var>", controller);
        RuntimeChecks.checkNotNullParameter("destination", navDestination);
        final ActivityMainBinding binding = mainActivity.binding;
        if (binding != null) {
            final Menu menu = binding.bottomNavigation.getMenu();
            RuntimeChecks.checkNotNullExpressionValue("getMenu(...)", menu);
            // Check the menu items that belong to the new destination
            for (int size = menu.size(), i = 0; i < size; ++i) {
                final MenuItem item = menu.getItem(i);
                if (NavGraphSearch.containsDestinationId(navDestination, item.getItemId())) {
                    item.setChecked(true);
                }
            }
        }
        else {
            // Reached only if a destination change arrives before the activity sets its binding;
            // it throws and the menu is left unchanged.
            RuntimeChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
