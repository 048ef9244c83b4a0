// Stand-in for the consentmanager SDK (net.consentmanager.sdk, which no registry here serves):
// only the members that the app calls. A plain stand-in that lets the code run: no consent layer
// is shown, so opening or checking it reports "not opened" at once.
package net.consentmanager.sdk

import android.content.Context
import net.consentmanager.sdk.common.callbacks.OnCMPNotOpenedCallback
import net.consentmanager.sdk.common.callbacks.OnCloseCallback
import net.consentmanager.sdk.consentlayer.model.CMPConfig

class CMPConsentTool private constructor(
    private val config: CMPConfig,
    private val onClose: OnCloseCallback?,
    private val onNotOpened: OnCMPNotOpenedCallback?,
) {
    fun openCmpConsentToolView(context: Context) {
        onNotOpened?.onCMPNotOpened()
    }

    fun checkAndOpenConsentLayer(context: Context, listener: Any?) {
        onNotOpened?.onCMPNotOpened()
    }

    companion object {
        @JvmStatic
        fun createInstance(
            context: Context,
            config: CMPConfig,
            openListener: Any?,
            closeListener: OnCloseCallback?,
            notOpenedListener: OnCMPNotOpenedCallback?,
            errorListener: Any?,
        ): CMPConsentTool = CMPConsentTool(config, closeListener, notOpenedListener)
    }
}
