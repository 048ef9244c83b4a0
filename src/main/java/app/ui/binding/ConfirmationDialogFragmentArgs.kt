/*
 * Holds the navigation arguments of a confirmation dialog and rebuilds them from a Bundle.
 * fromBundle requires fieldId, titleResId and bodyResId to be present and throws
 * IllegalArgumentException otherwise. bodyData is optional and becomes null when absent.
 */
package app.ui.binding

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConfirmationDialogFragmentArgs(
    val fieldId: String,
    val titleResId: Int,
    val bodyResId: Int,
    val bodyData: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmationDialogFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel its contents with
            // this class's loader.
            bundle.classLoader = ConfirmationDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("fieldId")) {
                throw IllegalArgumentException("Required argument \"fieldId\" is missing and does not have an android:defaultValue")
            }
            // A fieldId key that is present but mapped to null still fails here, because the
            // property is non-null.
            val fieldId = bundle.getString("fieldId") ?: throw IllegalArgumentException(
                "Argument \"fieldId\" is marked as non-null but was passed a null value."
            )
            val bodyData = if (bundle.containsKey("bodyData")) bundle.getString("bodyData") else null
            if (!bundle.containsKey("titleResId")) {
                throw IllegalArgumentException("Required argument \"titleResId\" is missing and does not have an android:defaultValue")
            }
            // containsKey is checked first because getInt returns 0 for a missing key, which could
            // not be told apart from a real resource value.
            val titleResId = bundle.getInt("titleResId")
            if (!bundle.containsKey("bodyResId")) {
                throw IllegalArgumentException("Required argument \"bodyResId\" is missing and does not have an android:defaultValue")
            }
            val bodyResId = bundle.getInt("bodyResId")
            return ConfirmationDialogFragmentArgs(
                fieldId = fieldId,
                titleResId = titleResId,
                bodyResId = bodyResId,
                bodyData = bodyData
            )
        }
    }

    override fun toString(): String =
        "ConfirmationBottomSheetDialogFragmentArgs(" +
                "fieldId=$fieldId, titleResId=$titleResId, bodyResId=$bodyResId, bodyData=$bodyData)"
}
