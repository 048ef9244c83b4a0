package app.playback

import androidx.media3.session.MediaBrowser

/**
 * Defines an object that is able to get a [MediaBrowser] instance
 */
interface BrowserProvider {
    /**
     * Returns null while no browser is available. Listeners learn of changes through
     * onBrowserReady.
     */
    fun getBrowser(): MediaBrowser?
    interface BrowserListener {
        /**
         * Called when the browser is ready, or with null when it got disconnected.
         * @param browser The [MediaBrowser] instance, or null.
         */
        fun onBrowserReady(browser: MediaBrowser?)
    }
}
