package dialogs

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Asks the user to confirm. Without a negative text only the positive button is shown; closing the
 * dialog in any way reports onDismissButtonClick.
 */
fun Context.showConfirmationDialog(
    title: String,
    message: String,
    positiveButtonText: String,
    negativeButtonText: String?,
    onClickPositiveButton: () -> Unit,
    onClickNegativeButton: () -> Unit,
    onDismissButtonClick: () -> Unit
) {
    val builder = MaterialAlertDialogBuilder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonText) { _, _ -> onClickPositiveButton() }
        .setOnDismissListener { onDismissButtonClick() }
    if (negativeButtonText != null) {
        builder.setNegativeButton(negativeButtonText) { _, _ -> onClickNegativeButton() }
    }
    builder.show()
}

/**
 * Shows an error message with an OK button; onDismiss runs when the dialog closes.
 */
fun Context.showErrorDialog(message: String, onDismiss: () -> Unit) {
    MaterialAlertDialogBuilder(this)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener { onDismiss() }
        .show()
}
