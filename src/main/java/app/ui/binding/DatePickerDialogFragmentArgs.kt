/*
 * Holds the navigation arguments of a date picker dialog and rebuilds them from a Bundle. Only
 * titleResId is required. A missing fieldId defaults to "from" and a missing startDate to 0L,
 * while a fieldId key mapped to null throws IllegalArgumentException.
 */
package app.ui.binding

import android.os.Bundle
import androidx.navigation.NavArgs

data class DatePickerDialogFragmentArgs(
    val titleResId: Int,
    val fieldId: String,
    val startDate: Long,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DatePickerDialogFragmentArgs {
            bundle.classLoader = DatePickerDialogFragmentArgs::class.java.classLoader
            val fieldId = if (bundle.containsKey("fieldId")) {
                bundle.getString("fieldId")
                    ?: throw IllegalArgumentException("Argument \"fieldId\" is marked as non-null but was passed a null value.")
            } else "from"
            if (!bundle.containsKey("titleResId")) {
                throw IllegalArgumentException("Required argument \"titleResId\" is missing and does not have an android:defaultValue")
            }
            val titleResId = bundle.getInt("titleResId")
            // An absent startDate yields 0L, so a receiver cannot tell it apart from an explicitly
            // passed 0L.
            val startDate = if (bundle.containsKey("startDate")) bundle.getLong("startDate") else 0L
            return DatePickerDialogFragmentArgs(
                titleResId = titleResId,
                fieldId = fieldId,
                startDate = startDate,
            )
        }
    }

    override fun toString(): String =
        "DatePickerDialogFragmentArgs(titleResId=$titleResId, fieldId=$fieldId, startDate=$startDate)"
}
