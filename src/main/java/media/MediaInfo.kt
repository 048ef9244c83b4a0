package media

import androidx.media3.common.MediaItem
import kotlin.time.Duration

/**
 * One sample of the session's player: where it is in the current item, what it is doing and what
 * it holds. The defaults describe a player that holds nothing.
 */
data class MediaInfo(
    val progress: MediaProgress = MediaProgress(),
    val status: MediaStatus = MediaStatus(),
    val queue: MediaQueue = MediaQueue(),
)

data class MediaProgress(
    val durationMs: Duration = Duration.ZERO,
    val progressMs: Duration = Duration.ZERO,
)

data class MediaStatus(
    val state: PlayerStatus = PlayerStatus.Idle,
)

/**
 * currentIndex is -1 while nothing is current.
 */
data class MediaQueue(
    val items: List<MediaItem> = emptyList(),
    val currentIndex: Int = -1,
) {
    val mediaIds: List<String> get() = items.map { it.mediaId }
}
