package analytics

import androidx.room.TypeConverter
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the dates that the issue table stores as ISO 8601 text.
 */
object DateConverter {
    private const val PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"

    /**
     * Null text, or text that is not such a date, gives null.
     */
    @TypeConverter
    @JvmStatic
    fun toDate(value: String?): Date? {
        if (value == null) return null
        // SimpleDateFormat is not thread-safe, so each call makes its own.
        val format = SimpleDateFormat(PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return format.parse(value, ParsePosition(0))
    }

    /**
     * The text the issue table stores for a date, in UTC, so that stored dates sort as text.
     */
    @TypeConverter
    @JvmStatic
    fun fromDate(value: Date?): String? {
        if (value == null) return null
        val format = SimpleDateFormat(PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return format.format(value)
    }
}
