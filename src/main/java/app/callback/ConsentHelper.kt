/*
 * Builds a consent-layer URL from the shared CMPConfig and a consent string, checks whether any
 * network is active, and queues work onto the main thread.
 */
package app.callback

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import net.consentmanager.sdk.consentlayer.model.CMPConfig
import ui.tasks.ConsentStringProvider

object ConsentHelper {
    fun buildConsentUrl(context: Context, cmpString: String): String {
        val provider = ConsentStringProvider(context)
        // An empty cmpString is replaced by the provider's default string, and any non-empty
        // string passes through unchanged.
        val finalString = if (cmpString == "") provider.defaultConsentString() else cmpString
        return ConsentUrlBuilder()
                .apply {
                    // applyConfig runs first, so the flags set after it decide the URL;
                    // setConsentString stores the string only while autoReject is false.
                    applyConfig(CMPConfig)
                    setConsentString(finalString)
                    autoReject = false
                    showScreen = false
                }
                .buildUrl()
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val caps = connectivityManager.getNetworkCapabilities(network)
        // Any active network that reports capabilities counts as available, whatever its
        // transport.
        return caps != null
    }

    fun runOnMainThread(action: () -> Unit) {
        val mainLooper = Looper.getMainLooper()
        val handler = Handler(mainLooper)
        // The action is posted and runs later on the main looper, even when this is called from
        // the main thread.
        handler.post(CallbackRunnable(action))
    }
}
