package duration

import android.content.Context
import nl.selsaren.pubble.R

/**
 * The length of an episode in whole minutes, rounded up, as "23 min".
 */
fun formatDuration(millis: Long, context: Context): String =
    context.getString(R.string.podcast_duration, minutes(millis))

/**
 * The time left of an episode in whole minutes, rounded up, as "12 min left".
 */
fun formatTimeLeft(millis: Long, context: Context): String =
    context.getString(R.string.podcast_time_left, minutes(millis))

private fun minutes(millis: Long): Long = (millis.coerceAtLeast(0L) + 59_999L) / 60_000L
