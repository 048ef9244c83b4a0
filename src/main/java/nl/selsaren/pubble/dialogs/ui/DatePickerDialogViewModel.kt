package nl.selsaren.pubble.dialogs.ui

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow

import java.util.Date

/**
 * Holds the date picker's timestamp, starting at the current time.
 */
class DatePickerDialogViewModel : ViewModel() {
  val mutableTimestamp = MutableStateFlow(Date().time)
  /**
   * Both names refer to the same MutableStateFlow, so timestamp is writable too.
   */
  val timestamp = mutableTimestamp
}
