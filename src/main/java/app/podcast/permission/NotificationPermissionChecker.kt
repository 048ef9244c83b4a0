/*
 * Reports whether the app is denied the POST_NOTIFICATIONS permission, asking the Context afresh
 * on every read so a later grant shows at once.
 */
package app.podcast.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

public class NotificationPermissionChecker(public val context: Context) : PermissionStatus {
    override val isPermissionDenied: Boolean
        get() = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_DENIED
}
