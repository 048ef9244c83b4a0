/*
 * Converts InterstitialDto to and from a JSON object with two required fields, afterPageNumber and
 * contentUrl. fromJson reads them in any order and skips unknown keys. It throws a
 * JsonDataException when either field is null or missing.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class InterstitialDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InterstitialDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("afterPageNumber", "contentUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "afterPageNumber")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "contentUrl")

    override fun fromJson(reader: JsonReader): InterstitialDto {
        var afterPageNumber_: Int? = null
        var contentUrl_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // afterPageNumber uses the primitive int adapter, so a JSON null is refused here
                // instead of being carried as null.
                0 -> afterPageNumber_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("afterPageNumber", "afterPageNumber", reader)
                1 -> contentUrl_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("contentUrl", "contentUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run only after endObject. A missing contentUrl, as in {"afterPageNumber":
        // 4}, is therefore reported only after the whole object has been consumed.
        return InterstitialDto(
            afterPageNumber = afterPageNumber_ ?: throw missingProperty("afterPageNumber", "afterPageNumber", reader),
            contentUrl = contentUrl_ ?: throw missingProperty("contentUrl", "contentUrl", reader),
        )
    }

    /**
     * Writes afterPageNumber before contentUrl. Both properties are non-null types, so no null
     * value reaches the writer.
     */
    override fun toJson(writer: JsonWriter, value_: InterstitialDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("afterPageNumber")
        intAdapter.toJson(writer, value_.afterPageNumber)
        writer.name("contentUrl")
        stringAdapter.toJson(writer, value_.contentUrl)
        writer.endObject()
    }

    /**
     * The capacity of 37 is 21 + 15 + 1 characters.
     */
    public override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(InterstitialDto)") }
}
