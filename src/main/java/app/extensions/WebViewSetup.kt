package app.extensions

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import com.google.android.gms.ads.MobileAds
import nl.selsaren.pubble.core.webview.PubbleAppWebView
import nl.selsaren.pubble.core.webview.PubbleJsBridge
import web.NavigationWebViewClient

/**
 * Prepares the app's web view for its pages: JavaScript and DOM storage on, the navigation client
 * (which its loads go through), the chrome client, the app's JavaScript bridge and, when AdMob is
 * used, the AdMob bridge.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
fun PubbleAppWebView.configure(
    webViewClient: NavigationWebViewClient,
    webChromeClient: WebChromeClient,
    webViewBridge: PubbleJsBridge,
    shouldUseAdMobJsBridge: Boolean,
) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    client = webViewClient
    setWebViewClient(webViewClient)
    setWebChromeClient(webChromeClient)
    addJavascriptInterface(webViewBridge, PubbleJsBridge.NAME)
    if (shouldUseAdMobJsBridge) {
        MobileAds.registerWebView(this)
    }
}
