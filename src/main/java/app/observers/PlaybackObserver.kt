/*
 * Turns the media controller's player state into the app's MediaInfo and error values and writes
 * them to the shared store, one snapshot per onTick call.
 */
package app.observers

import androidx.media3.common.Player
import app.playback.BrowserProvider
import app.playback.PlayerStateStore
import errors.PlayerError
import kotlin.time.Duration.Companion.milliseconds
import media.MediaInfo
import media.MediaProgress
import media.MediaQueue
import media.MediaStatus
import media.PlayerStatus

/**
 * Samples the session's player through the browser into the store on every tick; a tick without
 * a connected browser changes nothing.
 */
class PlaybackObserver(
    private val browserProvider: BrowserProvider,
    private val store: PlayerStateStore,
) {
    fun onTick() {
        val browser = browserProvider.getBrowser() ?: return
        if (!browser.isConnected) return
        // Buffering, ready and ended map to app statuses, while idle and any other state read as
        // Idle.
        val status = when (browser.playbackState) {
            Player.STATE_BUFFERING -> PlayerStatus.Buffering
            // READY is split on isPlaying, so a player that is paused but ready reads as Ready.
            Player.STATE_READY -> if (browser.isPlaying) PlayerStatus.Playing else PlayerStatus.Ready
            Player.STATE_ENDED -> PlayerStatus.Stopped
            else -> PlayerStatus.Idle
        }
        // Media3 gives a negative value (C.TIME_UNSET) when the duration is unknown, so it becomes
        // zero here; the position below is clamped the same way.
        val duration = browser.duration.takeIf { it > 0L } ?: 0L
        // The queue lists every item by index, 0 to mediaItemCount - 1, along with Media3's
        // current index.
        store.update(
            MediaInfo(
                progress = MediaProgress(duration.milliseconds, browser.currentPosition.coerceAtLeast(0L).milliseconds),
                status = MediaStatus(status),
                queue = MediaQueue(
                    items = (0 until browser.mediaItemCount).map { browser.getMediaItemAt(it) },
                    currentIndex = browser.currentMediaItemIndex,
                ),
            )
        )
        // Written on every tick, as null when the player reports no error.
        store.update(browser.playerError?.let { PlayerError.PlayerFailedToStart(it) })
    }
}
