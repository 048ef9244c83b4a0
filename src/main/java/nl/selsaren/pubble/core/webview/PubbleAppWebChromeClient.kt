package nl.selsaren.pubble.core.webview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * Lets the app's web pages show their videos full screen: the page's custom view covers the
 * activity's window until the page or the user leaves full screen. Without an activity, full
 * screen is declined.
 */
class PubbleAppWebChromeClient private constructor(private val activity: () -> Activity?) : WebChromeClient() {

    constructor() : this({ null })

    constructor(activity: Activity) : this({ activity })

    constructor(fragment: Fragment) : this({ fragment.activity })

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        val decorView = activity()?.window?.decorView as? FrameLayout
        if (decorView == null || customView != null) {
            callback.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        decorView.addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    override fun onHideCustomView() {
        val view = customView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        customView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}
