/*
 * Declares a single callback that receives a PodcastFragment.
 */
package app.podcast.ui;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;

public interface PodcastFragmentConsumer {
    void accept(PodcastFragment podcastFragment);
}
