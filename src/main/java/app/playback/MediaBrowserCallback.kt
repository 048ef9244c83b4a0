/*
 * On a MediaBrowser disconnect, logs it, clears the holder's browser first so listeners reading it
 * see null, then calls onBrowserReady(null) on every listener.
 */
package app.playback

import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaController

class MediaBrowserCallback(private val holder: MediaBrowserHolderImpl) : MediaBrowser.Listener {

    override fun onDisconnected(controller: MediaController) {
        holder.logger.info("MediaBrowserHolder", "MediaBrowser controller disconnected. $controller")
        holder.mediaBrowser = null
        for (listener in holder.listeners) listener.onBrowserReady(null)
    }
}
