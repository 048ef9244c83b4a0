package util

/**
 * Playback progress as a whole percentage of the duration, from 0 to 100. A duration of zero or
 * less (not known yet) gives 0.
 */
object PlaybackMath {

    fun progressPercentage(progressMillis: Long, durationMillis: Long): Int =
        percentage(durationMillis, progressMillis)

    fun percentage(durationMillis: Long, progressMillis: Long): Int {
        if (durationMillis <= 0L) {
            return 0
        }
        return (progressMillis * 100 / durationMillis).coerceIn(0L, 100L).toInt()
    }
}
