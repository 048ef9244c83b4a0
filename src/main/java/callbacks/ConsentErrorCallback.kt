package callbacks

import net.consentmanager.sdk.common.callbacks.OnErrorCallback

/**
 * Hands the consent layer's error message on, so the failure handler can retry the consent flow.
 */
class ConsentErrorCallback(
    private val onError: (String) -> Any?
) : OnErrorCallback {

    override fun errorOccurred(message: String) {
        onError(message)
    }
}
