package common

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentResultListener
import nl.selsaren.pubble.dialogs.ui.ConfirmationType

/**
 * Runs [onConfirmed] when the confirmation sheet answers [resultKey] with its positive button.
 */
class ResultListener(
    private val resultKey: String,
    private val onConfirmed: () -> Unit,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (BundleCompat.getSerializable(result, resultKey, ConfirmationType::class.java) == ConfirmationType.POSITIVE) {
            onConfirmed()
        }
    }
}
