/*
 * Adapts the SDK's not-opened event to a plain callback that runs each time the event fires.
 */
package app.consent2

import net.consentmanager.sdk.common.callbacks.OnCMPNotOpenedCallback

class NotOpenedCallback(
    private val onNotOpened: () -> Unit
) : OnCMPNotOpenedCallback {

    override fun onCMPNotOpened() {
        onNotOpened()
    }
}
