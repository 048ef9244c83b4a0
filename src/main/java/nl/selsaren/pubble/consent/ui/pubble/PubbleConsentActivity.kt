/*
 * Shows the consent fragment full-screen in android.R.id.content.
 */
package nl.selsaren.pubble.consent.ui.pubble

import android.os.Bundle
import app.consent.pubble.PubbleConsentActivityBase

/**
 * Hosts the consent screen; its extras ("showCurrentConsent") become the fragment's arguments.
 */
class PubbleConsentActivity : PubbleConsentActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PubbleConsentFragment::class.java, intent.extras)
                .commit()
        }
    }
}
