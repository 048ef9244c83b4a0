/*
 * Holds the consent fragment's single showCurrentConsent flag and reads it from a Bundle, falling
 * back to false when the key is missing.
 */
package app.consent.pubble

import android.os.Bundle
import androidx.navigation.NavArgs

data class PubbleConsentFragmentArgs(
    @JvmField val showCurrentConsent: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PubbleConsentFragmentArgs {
            bundle.classLoader = PubbleConsentFragmentArgs::class.java.classLoader
            val __showCurrentConsent: Boolean
            // Checking the key first means an absent key and a stored false give the same result,
            // false.
            if (bundle.containsKey("showCurrentConsent")) {
                __showCurrentConsent = bundle.getBoolean("showCurrentConsent")
            } else {
                __showCurrentConsent = false
            }
            return PubbleConsentFragmentArgs(__showCurrentConsent)
        }
    }
}
