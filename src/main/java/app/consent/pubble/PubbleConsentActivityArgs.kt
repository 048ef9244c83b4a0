/*
 * Holds the consent activity's single showCurrentConsent flag and builds it from a Bundle, with
 * false when the key is missing.
 */
package app.consent.pubble

import android.os.Bundle
import androidx.navigation.NavArgs

data class PubbleConsentActivityArgs(
    @JvmField val showCurrentConsent: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PubbleConsentActivityArgs {
            bundle.classLoader = PubbleConsentActivityArgs::class.java.classLoader
            val __showCurrentConsent: Boolean
            // Checks for the key first, so a missing key and a stored false both give false.
            if (bundle.containsKey("showCurrentConsent")) {
                __showCurrentConsent = bundle.getBoolean("showCurrentConsent")
            } else {
                __showCurrentConsent = false
            }
            return PubbleConsentActivityArgs(__showCurrentConsent)
        }
    }
}
