package app.playback

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player

/**
 * Forwarding player that performs an extra step before delegating [P].
 */
class SafePlayer(private val player: Player) : ForwardingPlayer(player) {
    /**
     * The extra step runs before delegating, and only when L1() holds.
     */
    override fun play() {
        if (player.isCurrentMediaItemLive) {
           seekToDefaultPosition()
        }
        super.play()
    }
}
