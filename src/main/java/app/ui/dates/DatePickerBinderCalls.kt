package app.ui.dates

import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import java.util.Date

/**
 * The date-field helpers of DatePickerBinder.kt under the name the classified-ads observers call
 * them by.
 */
object DatePickerBinder {
    fun updateDateField(
        layout: TextInputLayout,
        @StringRes labelRes: Int,
        date: Date?,
        namedDateFormatter: (Date) -> String
    ) = app.ui.dates.updateDateField(layout, labelRes, date, namedDateFormatter)
}
