package app.playback

import errors.PlayerError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import media.MediaInfo

/**
 * The player's state as the app reads it: the latest sample of the session's player, the last
 * error and whether the controller is connected to the session.
 */
class PlayerStateStore {
    private val mediaInfo = MutableStateFlow(MediaInfo())
    private val error = MutableStateFlow<PlayerError?>(null)
    private val connected = MutableStateFlow(false)

    fun progressFlow(): Flow<MediaInfo> = mediaInfo

    fun currentItemFlow(): Flow<PlayerError?> = error

    fun setConnected(connected: Boolean) {
        this.connected.value = connected
    }

    fun update(info: MediaInfo) {
        mediaInfo.value = info
    }

    fun update(error: PlayerError?) {
        this.error.value = error
    }
}
