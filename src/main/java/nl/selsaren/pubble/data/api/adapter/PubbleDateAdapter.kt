/*
 * Turns API date strings into Date by trying three UTC patterns in turn, and writes dates back as
 * second-precision UTC date-times.
 */
package nl.selsaren.pubble.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads and writes the API's dates: ISO 8601 date-times in UTC ("2024-05-31T06:00:00Z", with or
 * without milliseconds) or plain dates ("2024-05-31").
 */
class PubbleDateAdapter {

    @FromJson
    fun fromJson(value: String): Date {
        // Order matters: parse accepts a leading match and ignores the rest, so the date-only
        // pattern comes last; first, it would read 2024-05-31T06:00:00Z as midnight.
        for (pattern in PATTERNS) {
            try {
                // A null result moves on to the next pattern, as a ParseException does.
                return format(pattern).parse(value) ?: continue
            } catch (_: ParseException) {
            }
        }
        throw JsonDataException("Not a date: $value")
    }

    @ToJson
    fun toJson(date: Date): String = format(PATTERNS[1]).format(date)

    /**
     * A new formatter per call, since SimpleDateFormat keeps parse state and is not thread-safe.
     */
    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
        // Strict parsing: 2024-13-01 fails instead of rolling over into the next year.
        isLenient = false
    }

    private companion object {
        val PATTERNS = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd")
    }
}
