/*
 * Asks for the notification permission through a launcher the caller registered; the user's answer
 * arrives in that launcher's callback, not here.
 */
package app.extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

object NotificationPermission {

    fun addNotificationPermission(launcher: ActivityResultLauncher<String>, context: Context) {
        // Below API 33 notifications need no runtime grant, and when the permission is already
        // granted no dialog is launched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                val permission = Manifest.permission.POST_NOTIFICATIONS
                launcher.launch(permission)
            }
        }
    }
}
