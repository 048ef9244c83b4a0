/*
 * Opens a URI in a Custom Tab, and shows a single-choice Material dialog whose callbacks report
 * the picked index, the dismissal and the display.
 */
package app.extensions

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object UiUtils {
    @JvmStatic
    fun openInCustomTab(context: Context, uri: Uri) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.intent.data = uri
        context.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle)
    }

    @JvmStatic
    fun showSingleChoiceDialog(
        context: Context,
        titleRes: Int,
        items: ArrayList<String>,
        itemSelected: (Int) -> Unit,
        onDismiss: () -> Unit,
        onShown: () -> Unit
    ) {
        MaterialAlertDialogBuilder(context)
            .setTitle(context.resources.getString(titleRes))
            .setOnDismissListener { onDismiss() }
            .setItems(items.toTypedArray()) { _, which -> itemSelected(which) }
            .show()
        // onShown runs right after show() returns, before any selection or dismissal callback.
        onShown()
    }
}
