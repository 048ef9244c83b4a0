/*
 * Back handler, enabled from creation, that finishes the fragment's host activity, so back leaves
 * the screen entirely.
 */
package account.ui.authentication

import androidx.activity.OnBackPressedCallback
import nl.selsaren.pubble.account.ui.authentication.AuthenticationFragment

class BackPressedCallback(private val fragment: AuthenticationFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.requireActivity().finish()
    }
}
