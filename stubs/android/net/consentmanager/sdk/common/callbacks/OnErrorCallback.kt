// Stand-in for the consentmanager SDK (net.consentmanager.sdk, which no registry here serves):
// the listener told when the consent layer fails, with the SDK's message.
package net.consentmanager.sdk.common.callbacks

interface OnErrorCallback {
    fun errorOccurred(message: String)
}
