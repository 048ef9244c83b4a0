/*
 * Shows the screen that follows a finished account deletion: the constraint_button layout is bound
 * lazily and its one button is handed to a FragmentClickListener built with index 0 and this
 * fragment.
 */
package nl.selsaren.pubble.account.ui.deleteaccount

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.fragment.callbacks.AccountDeletedHiltBase
import app.fragment.callbacks.FragmentClickListener
import kotlin.reflect.KProperty
import nl.selsaren.pubble.account.R
import app.ui.binding2.ConstraintButtonBinding as FragmentAccountDeletedBinding
import nl.selsaren.pubble.account.ui.AccountViewModel
import viewbinding.viewBinding

internal class AccountDeletedFragment : AccountDeletedHiltBase(R.layout.constraint_button) {
    val viewModel by viewModels<AccountViewModel>()
    /**
     * The lambda calls requireView(), so reading binding before the view exists, or after it is
     * destroyed, throws.
     */
    private val binding by viewBinding { FragmentAccountDeletedBinding.bind(requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.button.setOnClickListener(FragmentClickListener(0, this))
    }

    companion object {
        /**
         * Exposes the binding property reference as a static Java field.
         */
        @JvmField
        val bindingPropertyRefs: Array<KProperty<Any?>> = arrayOf(AccountDeletedFragment::binding)
    }
}
