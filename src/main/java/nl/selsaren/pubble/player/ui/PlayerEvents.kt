/*
 * Routes player commands through one process-wide SharedFlow held in PlayerEvent's companion. The
 * six PlayerUiEvent objects post themselves with notify, ProgressEvent posts a new instance
 * carrying a position, and collectors read them from events.
 */
package nl.selsaren.pubble.player.ui

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * What the player screens ask of the player; [PlayerViewModel] acts on them.
 */
sealed class PlayerEvent {
    companion object {
        /**
         * No replay, so events sent while nothing collects are lost; past 16 pending events,
         * DROP_OLDEST discards the oldest, so tryEmit never fails.
         */
        private val bus = MutableSharedFlow<PlayerEvent>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        val events: SharedFlow<PlayerEvent> = bus

        internal fun send(event: PlayerEvent) {
            bus.tryEmit(event)
        }
    }
}

sealed class PlayerUiEvent : PlayerEvent() {
    /**
     * Renamed on the JVM because notify() would clash with the final Object.notify().
     */
    @JvmName("notifyEvent")
    fun notify() = PlayerEvent.send(this)
}

object PlayPauseEvent : PlayerUiEvent()

object OpenPlayerEvent : PlayerUiEvent()

object PlayerBackEvent : PlayerUiEvent()

object SkipForwardEvent : PlayerUiEvent()

object SkipBackEvent : PlayerUiEvent()

object TimebarEvent : PlayerUiEvent()

class ProgressEvent(val positionMs: Long) : PlayerEvent() {
    companion object {
        @JvmName("notifyEvent")
        fun notify(positionMs: Long) = PlayerEvent.send(ProgressEvent(positionMs))
    }
}
