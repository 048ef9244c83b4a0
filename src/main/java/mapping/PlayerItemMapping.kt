package mapping

import androidx.media3.common.MediaItem
import app.config.PlayerItem
import player.MediaItemId

/**
 * The player's view of a media item built by MediaItemFactory: title, podcast title and artwork;
 * an id that names no podcast or voice-over gives itemId -1.
 */
fun MediaItem.toPlayerItem(): PlayerItem =
    PlayerItem(
        itemId = if (mediaId.contains(':')) MediaItemId.parse(mediaId)?.mediaItemId ?: -1 else -1,
        mediaTrackName = mediaMetadata.title?.toString(),
        mediaImageUrl = mediaMetadata.artworkUri?.toString(),
        mediaTrackListName = mediaMetadata.artist?.toString(),
        publicationDate = null,
    )
