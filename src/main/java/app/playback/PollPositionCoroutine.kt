/*
 * Calls onTick every 300 ms forever; only cancelling the calling coroutine ends it.
 */
package app.playback

import app.observers.PlaybackObserver as PlayerPositionPoller
import kotlinx.coroutines.delay

internal suspend fun PlayerPositionPoller.pollPosition(): Nothing {
  while (true) {
    delay(300L)
    onTick()
  }
}
