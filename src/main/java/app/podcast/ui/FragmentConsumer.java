/*
 * Callback that receives a PodcastEpisodeFragment instance.
 */
package app.podcast.ui;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;

public interface FragmentConsumer {
    void onFragment(PodcastEpisodeFragment fragment);
}
