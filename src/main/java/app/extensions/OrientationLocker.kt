/*
 * Keeps phones in portrait unless the activity already requests a portrait orientation; tablets
 * keep whatever orientation they have.
 */
package app.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo

object OrientationLocker {

    /**
     * Orientations that lockOrientation leaves unchanged because they already keep the screen
     * portrait.
     */
    val ignoredOrientations =
        setOf(
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        )

    val reverseOrientations =
        setOf(
            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR,
            ActivityInfo.SCREEN_ORIENTATION_FULL_USER,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR,
            ActivityInfo.SCREEN_ORIENTATION_USER,
        )

    @SuppressLint("SourceLockedOrientationActivity")
    fun lockOrientation(activity: Activity) {
        // A true isTablet resource makes the call a no-op.
        if (activity.resources.getBoolean(R.bool.isTablet)) return

        val requestedOrientation = activity.requestedOrientation
        if (requestedOrientation in ignoredOrientations) {
            return
        }
        // Any other request, e.g. the default unspecified or a landscape value, becomes user
        // portrait, which still allows reverse portrait if the user's rotation setting permits it.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
    }
}
