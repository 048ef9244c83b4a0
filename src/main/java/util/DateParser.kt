package util

import com.squareup.moshi.JsonDataException
import nl.selsaren.pubble.data.api.adapter.PubbleDateAdapter
import java.util.Date

/**
 * Reads a date the API sent as text, in the forms PubbleDateAdapter reads (ISO 8601 date-times
 * in UTC or plain dates). Null, or text in none of those forms, gives null.
 */
object DateParser {

    fun parse(value: String?): Date? =
        try {
            value?.let(PubbleDateAdapter()::fromJson)
        } catch (_: JsonDataException) {
            null
        }
}
