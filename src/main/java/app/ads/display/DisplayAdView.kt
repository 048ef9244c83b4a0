package app.ads.display

import ads2.AdFetcher
import ads2.AdRequestDto
import ads2.AdResponse
import ads2.HttpAdFetcher
import analytics.ReloadHandlerRef
import android.content.Context
import android.os.Build
import android.util.Size
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.ads.request.AdSlot
import app.consent.model.TcfField
import app.consent.prefs.getTcfString
import app.optout.BackgroundExecutor
import app.optout.MainThreadHandler
import app.optout.OptOutAdvertising

/**
 * A partner (opt-out) display ad: asks the ad server for the slot's ad, with the stored TCF
 * consent, and shows the returned creative in a web view.
 */
class DisplayAdView(context: Context) : FrameLayout(context) {
    private val adFetcher: AdFetcher = HttpAdFetcher()
    private var content: String? = null
    private var listener: DisplayAdListener? = null
    private var webView: WebView? = null

    fun setContent(content: String) {
        this.content = content
    }

    fun setListener(listener: DisplayAdListener) {
        this.listener = listener
    }

    fun load(slot: AdSlot.Native, size: Size) {
        val request = createRequest(slot, size)
        BackgroundExecutor.executor.execute {
            val result = runCatching {
                adFetcher.fetchAds(request).firstOrNull { it.adSlot == slot.id } ?: throw Exception("No ad returned")
            }
            MainThreadHandler.handler.post {
                result.fold({ show(it) }, { listener?.onAdFailed(it) })
            }
        }
    }

    fun destroy() {
        webView?.destroy()
        webView = null
        removeAllViews()
    }

    private fun createRequest(slot: AdSlot.Native, size: Size): AdRequestDto {
        val tcfPreferences = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        val sdkPreferences = context.getSharedPreferences("nl.selsaren.optoutadvertising.sdk", Context.MODE_PRIVATE)
        val gdprConsent = tcfPreferences.getTcfString(TcfField.TcString).orEmpty()
        val customs = content?.let { slot.customs + ("content" to it) } ?: slot.customs
        return AdRequestDto(
            publisher = OptOutAdvertising.publisherId.orEmpty(),
            gdpr = tcfPreferences.getInt("IABTCF_gdprApplies", 0) == 1,
            gdprConsent = gdprConsent,
            slots = listOf(slots.AdSlot(slot.id, slot.size ?: size, null, customs)),
            location = null,
            deviceId = null,
            device = Build.MODEL,
            osVersion = Build.VERSION.RELEASE,
            sdkVersion = Build.VERSION.SDK_INT.toString(),
            rejections = ReloadHandlerRef(sdkPreferences).rejections,
        )
    }

    private fun show(response: AdResponse) {
        val view = webView ?: WebView(context).also {
            webView = it
            addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        view.loadDataWithBaseURL(null, response.ad, "text/html", "UTF-8", null)
        listener?.onAdLoaded(response)
    }
}
