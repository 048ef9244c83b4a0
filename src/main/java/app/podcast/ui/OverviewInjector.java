/*
 * Receives the podcasts overview fragment so its dependencies can be filled during attach.
 */
package app.podcast.ui;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

public interface OverviewInjector {
    void inject(PodcastsOverviewFragment podcastsOverviewFragment);
}
