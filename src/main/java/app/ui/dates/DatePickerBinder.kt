/*
 * Drives a Material TextInputLayout used as a date field. bindOpenDialog makes the end icon and
 * the text box clear the field, then open a picker seeded from dateFieldData. updateDateField
 * redraws the box for a set or empty date. bindOpenDialog needs the layout attached to a
 * lifecycle-owning view tree, and updateDateField runs on each date change.
 */
package app.ui.dates

import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.clicks.coroutineClickHandler
import com.google.android.material.color.MaterialColors
import com.google.android.material.textfield.TextInputLayout
import java.util.Date
import nl.selsaren.newspaperreader.R

fun bindOpenDialog(
    layout: TextInputLayout,
    clearDateField: () -> Unit,
    openDateFieldPicker: (Date) -> Unit,
    dateFieldData: () -> Date
) {
    // With no lifecycle owner in the view tree, clickListener is null and both views get a null
    // listener, so taps do nothing.
    val owner = layout.findViewTreeLifecycleOwner()
    val clickListener = owner?.let {
        coroutineClickHandler(it.lifecycleScope) {
            clearDateField()
            // The field is cleared before dateFieldData is read, so the picker gets whatever that
            // supplier returns after clearing.
            openDateFieldPicker(dateFieldData())
        }
    }
    layout.setEndIconOnClickListener(clickListener?.let { handler -> View.OnClickListener { handler() } })
    layout.editText?.setOnClickListener(clickListener?.let { handler -> View.OnClickListener { handler() } })
}

fun updateDateField(
    layout: TextInputLayout,
    @StringRes labelRes: Int,
    date: Date?,
    namedDateFormatter: (Date) -> String
) {
    // A null date restores the label as hint, the calendar icon and an empty box. A set date shows
    // the clear icon, the accent stroke and the formatted text with no hint.
    if (date == null) {
        // Stroke colour comes from a theme attribute, falling back to black
        layout.setBoxStrokeColor(MaterialColors.getColor(layout.context, 2130968933, -16777216))
        layout.setEndIconDrawable(ContextCompat.getDrawable(layout.context, R.drawable.ic_round_date_range_24))
        layout.hint = layout.context.getString(labelRes)
        layout.editText?.setText(null)
    } else {
        layout.setBoxStrokeColor(layout.context.getColor(R.color.colorAccent))
        layout.setEndIconDrawable(ContextCompat.getDrawable(layout.context, R.drawable.ic_round_clear_24))
        layout.hint = null
        layout.editText?.setText(namedDateFormatter(date))
    }
}
