package app.extensions

import android.content.Intent
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import nl.selsaren.pubble.core.webview.PubbleAppWebView
import nl.selsaren.pubble.core.webview.PubbleAppWebViewClient
import nl.selsaren.pubble.core.webview.PubbleJsBridge

/**
 * Prepares the web view of an article: its page client, chrome client and the app's bridge, with
 * the AdMob bridge when ads are on.
 */
fun PubbleAppWebView.settingUpUserInterfaceUi(
    webViewClient: PubbleAppWebViewClient,
    webChromeClient: WebChromeClient,
    jsBridge: PubbleJsBridge,
    adsEnabled: Boolean,
) = configure(webViewClient.navigationClient, webChromeClient, jsBridge, adsEnabled)

/**
 * Offers [url] to the apps that can share text.
 */
fun Fragment.shareArticle(url: String) {
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, url)
    startActivity(Intent.createChooser(send, null))
}
