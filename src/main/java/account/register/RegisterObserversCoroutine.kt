/*
 * Keeps the register button's enabled state in step with the view model's registerEnabled flow.
 * repeatOnLifecycle collects only while the fragment view is STARTED, cancels the collection when
 * the view stops, and restarts it on the next start.
 */
package account.register

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.extensions.collectWhenLifecycleStateIsAtLeast
import nl.selsaren.pubble.account.ui.register.RegisterFragment

class RegisterObserversCoroutine(
    private val fragment: RegisterFragment
) {

    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.registerViewModel.registerEnabled
                .collectWhenLifecycleStateIsAtLeast {
                    fragment.binding.registerButton.isEnabled = it
                }
        }
    }
}
