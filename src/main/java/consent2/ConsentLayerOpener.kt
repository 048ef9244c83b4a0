/*
 * Single-method contract taking an Android context and a consent layer event listener.
 */
package consent2

import android.content.Context

import net.consentmanager.sdk.common.callbacks.CmpLayerAppEventListenerInterface

interface ConsentLayerOpener {
	fun checkAndOpenConsentLayer(context: Context, listener: CmpLayerAppEventListenerInterface)
}
