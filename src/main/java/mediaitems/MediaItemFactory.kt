package mediaitems

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode

/**
 * Builds the player's media items.
 */
object MediaItemFactory {

    /**
     * The item for an episode under its media id ("podcast:ID" or "voiceover:ID"), playing
     * audioUrl, or the episode's own audio when that is null. The episode's source goes in the
     * extras, where the playback analytics read it.
     */
    fun create(episode: PodcastEpisode, mediaId: String, audioUrl: String?): MediaItem =
        MediaItem.Builder()
            .setMediaId(mediaId)
            .setUri(audioUrl ?: episode.audioUrl)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(episode.title)
                    .setArtist(episode.podcastTitle)
                    .setArtworkUri(episode.imageUrl?.let(Uri::parse))
                    .setExtras(bundleOf("source" to episode.source))
                    // A library answer (a search's results) must say what each item is: an
                    // episode plays and holds no children.
                    .setIsPlayable(true)
                    .setIsBrowsable(false)
                    .build(),
            )
            .build()
}
