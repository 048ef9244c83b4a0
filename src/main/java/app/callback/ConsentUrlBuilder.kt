/*
 * Assembles a consent-layer delivery URL from mutable settings. Callers fill the fields directly
 * or through applyConfig, setConsentString, setPurposes and setVendors, then call buildUrl, which
 * appends one parameter for each option that is set. Call order matters. setConsentString ignores
 * the string once autoReject is true. setPurposes and setVendors switch on autoAccept or
 * autoReject, which in turn add screen flags to the URL.
 */
package app.callback

import net.consentmanager.sdk.consentlayer.model.CMPConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random

class ConsentUrlBuilder {
    var appId: String? = null
    var appName: String? = null
    var idfa: String? = null
    var language: String? = null
    var serverDomain: String? = null
    var designId: Int? = null
    var skipToCustomizePage: Boolean = false
    var autoAccept: Boolean = false
    var autoReject: Boolean = false
    var debug: Boolean = false
    var showScreen: Boolean = true
    @JvmField
    var consentString: String = ""
    var vendors: String = ""
    var purposes: String = ""

    fun buildUrl(): String {
        // appId and serverDomain are required, and buildUrl throws IllegalArgumentException before
        // building anything if either is null.
        if (appId == null || serverDomain == null) {
            throw IllegalArgumentException(
                    "You need to provide at least the app id and the specific consentmanager serverdomain"
            )
        }
        val urlBuilder =
                StringBuilder(
                        String.format(
                                Locale.getDefault(),
                                "https://%s/delivery/appcmp_v5.php?cdid=%s",
                                serverDomain,
                                appId
                        )
                )
        if (debug) {
            urlBuilder.append("&cmpdebug")
        }
        if (idfa != null) {
            urlBuilder.append(String.format(Locale.getDefault(), "&idfa=%s", idfa))
        }
        if (designId != null) {
            urlBuilder.append(String.format(Locale.getDefault(), "&usedesign=%s", designId))
        }
        if (language != null) {
            urlBuilder.append(String.format(Locale.getDefault(), "&cmplang=%s", language))
        }
        if (appName != null) {
            urlBuilder.append(String.format(Locale.getDefault(), "&appname=%s", appName))
        }
        // The consent string is added only when it is non-empty and autoReject is off; it follows
        // a '#', so everything appended after it lands in the URL fragment.
        if (consentString != "" && !autoReject) {
            val random = Random()
            val timeStamp =
                    SimpleDateFormat("ddMMyyyy", Locale.ENGLISH).format(Calendar.getInstance().time)
            // The token is the ddMMyyyy digits followed by a random value from 0 to 9999 with no
            // padding, so a draw of 7 adds a single digit.
            val token =
                    String.format(
                            Locale.ENGLISH,
                            "%s%d",
                            timeStamp,
                            random.nextInt(10000)
                    )
            urlBuilder.append(
                    String.format(
                            Locale.ENGLISH,
                            "&zt=%s#cmpimport=%s",
                            token,
                            consentString
                    )
            )
        }
        if (skipToCustomizePage) {
            urlBuilder.append("&cmpscreencustom")
        }
        if (showScreen) {
            urlBuilder.append("&cmpscreen")
        }
        // autoAccept and autoReject each append &cmpscreen again, so with showScreen also true the
        // flag appears twice.
        if (autoAccept) {
            urlBuilder.append("&cmpautoaccept=1&cmpscreen")
        }
        if (autoReject) {
            urlBuilder.append("&cmpautoreject=1&cmpscreen")
        }
        if (vendors != "") {
            urlBuilder.append("&cmpsetvendors=" + vendors)
        }

        if (purposes != "") {
            urlBuilder.append("&cmpsetpurposes=" + purposes)
        }

        return urlBuilder.toString()
    }

    fun applyConfig(config: CMPConfig) {
        with(config) {
            this@ConsentUrlBuilder.language = language
            this@ConsentUrlBuilder.appName = this.appName
            this@ConsentUrlBuilder.appId = id
            this@ConsentUrlBuilder.idfa = this.idfa
            this@ConsentUrlBuilder.serverDomain = this.serverDomain
            this@ConsentUrlBuilder.skipToCustomizePage = this.skipToCustomizePage
            this@ConsentUrlBuilder.designId = this.designId
            // The config's debug is nullable and null becomes false; the other fields are copied
            // as they are, so a null field leaves its parameter out of the URL.
            this@ConsentUrlBuilder.debug = this.debug ?: false
        }
    }

    fun setConsentString(consentString: String?) {
        if (consentString == null) return
        // A null string, or autoReject already set, leaves the stored string untouched, so calling
        // setPurposes with accepted false first blocks a later consent string.
        if (autoReject) return
        this.consentString = consentString
    }

    fun setPurposes(accepted: Boolean, purposeIds: List<String>, fixPurposes: Boolean) {
        // IDs are joined with underscores, so ["1","3"] gives "1_3"; with fixPurposes false this
        // becomes "1_3&cmpdontfixpurposes", which buildUrl appends as an extra flag.
        purposes = purposeIds.joinToString("_")
        if (!fixPurposes) purposes += "&cmpdontfixpurposes"
        // Neither setter resets the other flag, so setPurposes and setVendors called with
        // different accepted values leave both autoAccept and autoReject true.
        if (accepted) this.autoAccept = true else this.autoReject = true
    }

    fun setVendors(vendorIds: List<String>, accepted: Boolean) {
        vendors = vendorIds.joinToString("_")
        if (accepted) this.autoAccept = true else this.autoReject = true
    }
}
