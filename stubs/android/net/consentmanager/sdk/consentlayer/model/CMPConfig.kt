// Stand-in for the consentmanager SDK (net.consentmanager.sdk, which no registry here serves):
// only the members that the app calls. The consent layer's settings.
package net.consentmanager.sdk.consentlayer.model

object CMPConfig {
    var id: String? = null
    var appName: String? = null
    var serverDomain: String? = null
    var language: String? = null
    var idfa: String? = null
    var skipToCustomizePage: Boolean = false
    var designId: Int? = null
    var debug: Boolean? = null
}
