// Stand-in for the consentmanager SDK (net.consentmanager.sdk, which no registry here serves):
// only the members that the app calls.
package net.consentmanager.sdk.common.callbacks

interface OnCMPNotOpenedCallback {
    fun onCMPNotOpened()
}
