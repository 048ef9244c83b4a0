package app.consent.pubble

import androidx.activity.OnBackPressedCallback

/**
 * Helps with blocking the backButton
 */
internal class BackPressCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {

    /**
     * Consuming the press with no action keeps back inert while enabled.
     */
    override fun handleOnBackPressed() {
        // leave empty block
    }
}
