package nl.selsaren.pubble.core.webview

import android.webkit.JavascriptInterface

/**
 * What the app's web pages may call on the app, under [NAME] on the page's window: tracking events,
 * the voice-over switch, the image gallery, navigation and tab selection. Every call hands its
 * JSON or value over and returns at once.
 */
interface PubbleJsBridge {

    @JavascriptInterface
    fun track(eventJson: String)

    @JavascriptInterface
    fun setEnableVoiceOver(isEnabled: Boolean)

    @JavascriptInterface
    fun openGallery(eventJson: String)

    @JavascriptInterface
    fun navigateTo(destinationJson: String)

    @JavascriptInterface
    fun selectTab(tab: String)

    companion object {
        const val NAME = "PubbleJsBridge"
    }
}
