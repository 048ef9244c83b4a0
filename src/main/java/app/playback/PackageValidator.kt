package app.playback

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import app.podcast.api.PermissionChecker

/**
 * Lets the app itself, the system and callers that may control media use the media session.
 */
class PackageValidator(private val context: Context) : PermissionChecker {
    override fun check(uid: Int, permission: String): Boolean =
        context.checkPermission(permission, -1, uid) == PackageManager.PERMISSION_GRANTED

    override fun isKnownCaller(uid: Int, packageName: String): Boolean =
        uid == Process.myUid() ||
            uid == Process.SYSTEM_UID ||
            packageName == context.packageName ||
            check(uid, Manifest.permission.MEDIA_CONTENT_CONTROL)
}
