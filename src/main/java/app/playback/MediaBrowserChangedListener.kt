/*
 * Passes every browser the holder reports, or null, to PlayerControllerImpl so the controller
 * follows the connection.
 */
package app.playback

import androidx.media3.session.MediaBrowser

class MediaBrowserChangedListener(private val playerController: PlayerControllerImpl) :
  BrowserProvider.BrowserListener {
  override fun onBrowserReady(browser: MediaBrowser?) {
    playerController.onMediaBrowserChanged(browser)
  }
}
