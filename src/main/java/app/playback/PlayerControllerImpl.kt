/*
 * Implements PlayerController by sending each command to the MediaBrowser from the holder, and
 * copies the holder's connection state into the state store. Commands fetch the browser through
 * getBrowser, which also starts a reconnect when needed. While no browser exists, each command
 * silently does nothing. release instead uses the last browser the holder reported and does not
 * trigger a reconnect.
 */
package app.playback

import androidx.media3.common.MediaItem
import androidx.media3.session.MediaBrowser
import app.core.Logger

class PlayerControllerImpl(
  val state: PlayerStateStore,
  browserHolder: MediaBrowserHolderImpl,
  private val logger: Logger,
) : PlayerController {

  /**
   * Typed as the interface so that commands only see getBrowser; the concrete holder is used just
   * for addListener in init.
   */
  private val browserHolder: BrowserProvider = browserHolder

  /**
   * Last browser reported by the holder; declared before init so the immediate callback sticks.
   */
  private var currentBrowser: MediaBrowser? = null

  init {
    browserHolder.addListener(MediaBrowserChangedListener(this))
  }

  internal fun onMediaBrowserChanged(mediaBrowser: MediaBrowser?) {
    log("onMediaBrowserChanged(mediaBrowser $mediaBrowser)")
    currentBrowser = mediaBrowser
    // A browser object that exists but has lost its session still counts as disconnected.
    state.setConnected(mediaBrowser != null && mediaBrowser.isConnected)
  }

  override fun seekTo2(positionMs: Long) {
    log("seekTo(positionMs $positionMs)")
    val browser = browserHolder.getBrowser() ?: return
    browser.seekTo(positionMs)
  }

  override fun release() {
    val controller = currentBrowser ?: return
    controller.release()
  }

  override fun togglePlayPause2() {
    log("togglePlayPause()")
    val controller = browserHolder.getBrowser() ?: return
    // Decides from the browser's current isPlaying, so calling this twice returns to the starting
    // state.
    if (controller.isPlaying) {
      controller.pause()
    } else {
      controller.play()
    }
  }

  /**
   * Example: setMedia(90_000, "ep1") replaces the queue with one item whose id is ep1, starts at
   * index 0 and 90 seconds in, then prepares and plays once ready.
   */
  override fun setMedia(resumePositionMs: Long, mediaId: String) {
    val mediaIds = listOf(mediaId)
    log("setMedia (mediaIds $mediaIds,startIndex 0, playWhenReady true, startPositionMs $resumePositionMs)")
    val controller = browserHolder.getBrowser() ?: return
    controller.setMediaItems(mediaItemsFrom(mediaIds), 0, resumePositionMs)
    controller.prepare()
    controller.playWhenReady = true
  }

  private fun mediaItemsFrom(mediaIds: List<String>) = mediaIds.map {
    MediaItem.Builder().setMediaId(it).build()
  }

  internal fun log(s: String) {
    logger.debug("PlayerControllerImpl", s)
  }

  override fun seekForward2() {
    log("seekForward()")
    val controller = browserHolder.getBrowser() ?: return
    controller.seekForward()
  }

  override fun seekBack2() {
    log("seekBack()")
    val controller = browserHolder.getBrowser() ?: return
    controller.seekBack()
  }

  override fun reset() {
    log("reset()")
    val controller = browserHolder.getBrowser() ?: return
    controller.clearMediaItems()
  }

  override fun stop() {
    log("stop()")
    val controller = browserHolder.getBrowser() ?: return
    controller.stop()
  }
}
