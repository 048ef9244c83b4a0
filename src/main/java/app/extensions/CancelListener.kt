package app.extensions

import android.content.DialogInterface

/**
 * Runs the given action when a dialog is cancelled (back or a tap outside it).
 */
class CancelListener(private val onCancel: () -> Any?) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        onCancel.invoke()
    }
}
