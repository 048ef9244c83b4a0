package nl.selsaren.pubble.dialogs.ui

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.ui.binding.DatePickerDialogFragmentArgs
import app.ui.binding.DatePickerDateChangeListener

import nl.selsaren.pubble.dialogs.R
import nl.selsaren.pubble.dialogs.databinding.FragmentDialogDatePickerBinding

import viewbinding.viewBinding

import java.util.Date

@Suppress("MagicNumber")
internal class DatePickerDialogFragment : BottomSheetDialogFragment(R.layout.fragment_dialog_date_picker) {
  private val binding by viewBinding { FragmentDialogDatePickerBinding.bind(it) }
  val viewModel: DatePickerDialogViewModel by viewModels()
  private val argsDelegate = navArgs<DatePickerDialogFragmentArgs>()
  /**
   * Uses the calendar-specific bottom sheet style instead of the default dialog theme.
   */
  override fun getTheme(): Int {
    return R.style.Theme_Pubble_BottomSheetDialog_Calendar
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    binding.calendarView.setOnDateChangeListener(DatePickerDateChangeListener(this))
    // Dates after the moment the view is created cannot be selected.
    binding.calendarView.maxDate = Date().time
    // A zero date means no preset date was passed in
    if (argsDelegate.value.startDate != 0L) {
      binding.calendarView.date = argsDelegate.value.startDate
      viewModel.timestamp.value = argsDelegate.value.startDate
    }
    binding.titleView.text = getString(argsDelegate.value.titleResId)

    // Sends the view model's timestamp. That value starts at the preset date, or else at the view
    // model's creation time, so confirming without picking returns that date.
    binding.confirmButton.setOnClickListener {
      requireActivity().supportFragmentManager.setFragmentResult(argsDelegate.value.fieldId,
          bundleOf(argsDelegate.value.fieldId to viewModel.timestamp.value))
      dismiss()
    }
  }
}
