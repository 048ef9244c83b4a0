package dateutil

import android.text.format.DateUtils
import java.util.Calendar
import java.util.Date

/**
 * The date in a calendar of the default time zone and locale.
 */
fun Date.toCalendar(): Calendar {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar
}

/**
 * Whether the date falls on the current day in the default time zone.
 */
val Date.isToday: Boolean
    get() = DateUtils.isToday(toCalendar().timeInMillis)

/**
 * Whether the date falls on the day after the current one.
 */
val Date.isTomorrow: Boolean
    get() = toCalendar().apply { add(Calendar.DAY_OF_MONTH, -1) }.time.isToday
