/*
 * Adapts the SDK's web view close event to a plain callback that runs on each close.
 */
package app.consent2

import net.consentmanager.sdk.common.callbacks.OnCloseCallback

class CloseCallback(
    private val onClose: () -> Unit
) : OnCloseCallback {

    override fun onWebViewClosed() {
        onClose()
    }
}
