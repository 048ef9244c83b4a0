/*
 * Builds the PendingIntent that opens the app's launch activity, or an intent bound only to the
 * package when there is none.
 */
package app.playback

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.podcast.api.PendingIntentProvider

/**
 * The session's activity: tapping the player notification opens the app where it was.
 */
class SessionActivityProvider(private val context: Context) : PendingIntentProvider {
    override fun create(): PendingIntent {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent().setPackage(context.packageName)
        // CLEAR_TOP with SINGLE_TOP brings back a running instance instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Request code 0 with UPDATE_CURRENT means each call replaces the same PendingIntent.
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }
}
