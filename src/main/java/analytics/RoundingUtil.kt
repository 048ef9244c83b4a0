package analytics

import kotlin.math.roundToInt

/**
 * Rounds half up to the nearest Int, as kotlin.math.roundToInt does.
 */
object RoundingUtil {
    fun roundToInt(value: Double): Int = value.roundToInt()
}
