/*
 * Shows a bottom sheet that asks the user to confirm, with its title and message taken from
 * navigation arguments. It reports the choice through the activity's fragment manager and then
 * closes.
 */
package nl.selsaren.pubble.dialogs.ui

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.ui.binding.ConfirmationDialogFragmentArgs

import nl.selsaren.pubble.dialogs.R
import nl.selsaren.pubble.dialogs.databinding.FragmentConfirmationBottomSheetBinding

import viewbinding.viewBinding

internal class ConfirmationBottomSheetDialogFragment : BottomSheetDialogFragment(R.layout.fragment_confirmation_bottom_sheet) {
  private val binding: FragmentConfirmationBottomSheetBinding by viewBinding {
    FragmentConfirmationBottomSheetBinding.bind(it)
  }
  private val args: ConfirmationDialogFragmentArgs by navArgs()

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    binding.run {
      primaryButton.setOnClickListener {
        // The result is posted under fieldId, and the bundle uses that same key, so a listener
        // registered on the activity's fragment manager for fieldId reads the ConfirmationType
        // from it.
        requireActivity().supportFragmentManager.setFragmentResult(
            args.fieldId,
            bundleOf(args.fieldId to ConfirmationType.POSITIVE)
        )
        dismiss()
      }
      secondaryButton.setOnClickListener {
        requireActivity().supportFragmentManager.setFragmentResult(
            args.fieldId, bundleOf(
            args.fieldId to ConfirmationType.NEGATIVE
        )
        )
        dismiss()
      }

      titleView.text = getString(args.titleResId)
      // bodyData is passed as a format argument to the body string only when it is given.
      messageView.text = if (args.bodyData != null) {
        getString(args.bodyResId, args.bodyData)
      } else {
        getString(args.bodyResId)
      }
    }
  }
}
