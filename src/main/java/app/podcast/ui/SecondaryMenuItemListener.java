/*
 * Menu item listener that sends the overview fragment's navigation view model to the secondary
 * destination each time the item is clicked.
 */
package app.podcast.ui;

import app.config.NavigationDestination;

import android.view.MenuItem;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

public final class SecondaryMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final PodcastsOverviewFragment fragment;

    public SecondaryMenuItemListener(PodcastsOverviewFragment podcastsOverviewFragment) {
        this.fragment = podcastsOverviewFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        // The view model is read from the fragment's lazy delegate on each click, not cached in
        // this listener.
        PodcastsOverviewFragment fragment = this.fragment;
        ((NavigationViewModel) fragment.navigationViewModel$delegate.getValue()).navigate(NavigationDestination.Secondary.INSTANCE);
        // Returning true consumes the click, so it is not passed on to other handlers.
        return true;
    }
}
