package dates

import nl.selsaren.pubble.data.api.adapter.PubbleDateAdapter
import java.util.Date

/**
 * Reads a date as the API writes it (an ISO 8601 date-time or a plain date); null when the text
 * is no such date.
 */
object DateParser {
    fun parse(value: String): Date? = runCatching { PubbleDateAdapter().fromJson(value) }.getOrNull()
}
