/*
 * Builds navigation actions for the account screen. The constructor is private, so callers go
 * through toFullscreenWebView. It returns a ToFullscreenWebView aimed at the
 * fullscreenWebViewFragment destination, whose arguments bundle carries the url, the title and
 * three fixed flags.
 */
package nl.selsaren.pubble.account.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.selsaren.pubble.account.R

class AccountFragmentDirections private constructor() {

    /**
     * The full-screen web view on targetUrl, with its toolbar, not as a tab, with screen tracking.
     */
    data class ToFullscreenWebView(val targetUrl: String, val title: String?) : NavDirections {
        override val actionId: Int = R.id.fullscreenWebViewFragment

        /**
         * This is a getter, so each read builds a new Bundle; a null title is stored as null under
         * "title".
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("targetUrl", targetUrl)
            putString("title", title)
            putBoolean("showToolbar", true)
            putBoolean("isTab", false)
            putBoolean("shouldTrackScreen", true)
        }
    }

    companion object {
        fun toFullscreenWebView(targetUrl: String, title: String?): NavDirections = ToFullscreenWebView(targetUrl, title)
    }
}
