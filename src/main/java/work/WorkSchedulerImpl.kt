package work

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import permissions.PermissionsHandler

/**
 * The notification permission: from API 33 on, posting notifications needs POST_NOTIFICATIONS
 * granted at runtime.
 */
class WorkSchedulerImpl(
    private val context: Context,
) : PermissionsHandler {

    override fun needsPermission(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
}
