package app.playback

import errors.PlayerError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import media.MediaInfo
import media.MediaStatus
import media.PlayerStatus
import player.state.PlaybackState

/**
 * The player's state as the app reads it: the latest sample of the session's player, the last
 * error and whether the controller is connected to the session.
 */
class PlayerStateStore {
    private val mediaInfo = MutableStateFlow(MediaInfo())
    private val error = MutableStateFlow<PlayerError?>(null)
    private val connected = MutableStateFlow(false)

    val state: Flow<MediaInfo> get() = mediaInfo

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

    /**
     * What the service learns outside the player's own samples: idle after the system refused the
     * foreground service, ready, or a failure.
     */
    fun update(state: PlaybackState) {
        when (state) {
            PlaybackState.Idle -> mediaInfo.value = mediaInfo.value.copy(status = MediaStatus(PlayerStatus.Idle))
            is PlaybackState.Ready -> mediaInfo.value = mediaInfo.value.copy(status = MediaStatus(PlayerStatus.Ready))
            is PlaybackState.PlaybackError -> error.value = PlayerError.PlayerFailedToStart(state.exception)
        }
    }
}
