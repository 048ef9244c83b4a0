package app.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * This date as an ISO 8601 timestamp in UTC, for example 2024-05-31T22:00:00.000Z.
 */
fun Date.toISO8601String(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(this)
