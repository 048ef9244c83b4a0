package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates as the API's date parameters take them.
 */
object DateUtils {
    /**
     * The calendar day of date in the device's time zone, as yyyy-MM-dd.
     */
    fun format(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
}
