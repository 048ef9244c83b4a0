/*
 * Supplies a PendingIntent on demand through one create call.
 */
package app.podcast.api

import android.app.PendingIntent

public interface PendingIntentProvider {
    public fun create(): PendingIntent
}
