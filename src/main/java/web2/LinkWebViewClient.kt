package web2

import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.browser.customtabs.CustomTabsIntent

class LinkWebViewClient : WebViewClient() {

    // Every link is opened in a custom tab instead of the web view.
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // The context comes from the parent, so the view must sit in a ViewGroup.
        val context = (view.parent as ViewGroup).context
        val uri = Uri.parse(url)

        CustomTabsIntent.Builder().run {
            build()
        }
            .launchUrl(context, uri)

        // Returning true keeps the web view from loading the link itself.
        return true
    }
}
