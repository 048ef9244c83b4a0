/*
 * Connects a MediaBrowser to MediaService in a coroutine, keeps the result and hands it to every
 * registered listener, handing over null after a failed connect. Construction starts the first
 * connect. getBrowser starts another when the kept browser is missing or disconnected, but it
 * returns the old value at once. Callers therefore get null until the new browser is stored and
 * the listeners are told.
 */
package app.playback

import android.content.ComponentName
import android.content.Context
import androidx.media3.session.MediaBrowser
import androidx.media3.session.SessionToken
import app.core.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import nl.selsaren.pinchplayer3.service.MediaService
import java.util.concurrent.CancellationException

class MediaBrowserHolderImpl(
  private val scope: CoroutineScope,
  private val context: Context,
  val logger: Logger,
) : BrowserProvider {

  val listeners = mutableSetOf<BrowserProvider.BrowserListener>()

  var mediaBrowser: MediaBrowser? = null

  private var connectJob: Job? = null
  private val browserCallback = MediaBrowserCallback(this)

  private fun connect() {
    // Skips while a connect is still running, so repeated getBrowser calls never start parallel
    // builds.
    if (connectJob?.isActive == true) return
    val sessionToken =
      SessionToken(
        context,
        ComponentName(context, MediaService::class.java),
      )
    connectJob = scope.launch {
      val browser = try {
        logger.debug("MediaBrowserHolder", "Connecting MediaBrowser")
        MediaBrowser.Builder(context, sessionToken)
          .setListener(browserCallback)
          .buildAsync()
          .await()
      } catch (e: CancellationException) {
        // Rethrown so that cancelling the scope ends the coroutine instead of being logged as a
        // connect failure.
        throw e
      } catch (e: Exception) {
        logger.error("MediaBrowserHolder", "Connecting MediaBrowser failed", e)
        null
      }
      this@MediaBrowserHolderImpl.mediaBrowser = browser
      for (listener in listeners) {
        listener.onBrowserReady(browser)
      }
    }
  }

  override fun getBrowser(): MediaBrowser? {
    val browser = mediaBrowser
    if (browser == null || !browser.isConnected) connect()
    return browser
  }

  fun addListener(listener: BrowserProvider.BrowserListener) {
    listeners += listener
    // A new listener hears the current value at once, which is null while the first connect is
    // still running.
    listener.onBrowserReady(mediaBrowser)
  }

  init {
    connect()
  }
}
