package nl.selsaren.pubble.podcast.databinding

/** Binding of fragment_podcast_episode.xml, which the episode screen's binder (EpisodeViewBinder) makes. */
typealias FragmentPodcastEpisodeBinding = episode.PodcastEpisodeBinding
