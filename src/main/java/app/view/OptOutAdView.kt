package app.view

import ads2.AdResponse
import android.content.Context
import android.util.Size
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.AdSlot
import app.ads.display.DisplayAdListener
import nl.selsaren.optoutadvertising.sdk.webview.OptOutBridgeWebView

/**
 * A partner (opt-out) ad slot of the grid: an [OptOutBridgeWebView] that asks the ad server for
 * the slot's ad and shows it. The web view sizes this view to the ad; the page's rendered height,
 * where the ad sizes itself, goes to this view's layout params.
 */
class OptOutAdView(context: Context) : FrameLayout(context) {
    private val webView = OptOutBridgeWebView(context, null).also {
        it.parentAdView = this
        addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
    private var listener: DisplayAdListener? = null

    /**
     * The page content the ad is shown with (the selected region), sent with the request.
     */
    fun setContent(content: String) {
        webView.adParams["content"] = content
    }

    fun setListener(listener: DisplayAdListener) {
        this.listener = listener
    }

    /**
     * Loads the slot's ad at [size] px: a slot without a size of its own is asked of the ad
     * server.
     */
    fun load(slot: app.ads.request.AdSlot.Native, size: Size) {
        webView.adSize = size
        webView.configuredAdSlot = slot.size?.let { AdSlot.Sized(slot.id, it, slot.customs) }
            ?: AdSlot.Unsized(slot.id, slot.customs)
        webView.loadAd(ViewablePassthrough())
    }

    fun destroy() {
        webView.destroy()
        removeAllViews()
    }

    /**
     * The page is viewable while the slot is on screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        webView.pageLoaded.set(true)
    }

    override fun onDetachedFromWindow() {
        webView.pageLoaded.set(false)
        super.onDetachedFromWindow()
    }

    /**
     * Passes the web view's load result on to this view's listener.
     */
    inner class ViewablePassthrough : DisplayAdListener {
        override fun onAdFailed(e: Throwable) {
            listener?.onAdFailed(e)
        }

        override fun onAdLoaded(adResponse: AdResponse) {
            listener?.onAdLoaded(adResponse)
        }
    }
}
