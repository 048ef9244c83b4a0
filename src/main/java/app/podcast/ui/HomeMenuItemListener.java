/*
 * Menu item listener that sends the overview fragment's navigation view model to the home
 * destination each time the item is clicked.
 */
package app.podcast.ui;

import app.config.NavigationDestination;

import android.view.MenuItem;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

public final class HomeMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final PodcastsOverviewFragment fragment;

    public HomeMenuItemListener(PodcastsOverviewFragment podcastsOverviewFragment) {
        this.fragment = podcastsOverviewFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        PodcastsOverviewFragment fragment = this.fragment;
        ((NavigationViewModel) fragment.navigationViewModel$delegate.getValue()).navigate(NavigationDestination.Home.INSTANCE);
        // Returning true marks the click as handled, so the menu does not pass it on.
        return true;
    }
}
