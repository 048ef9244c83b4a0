/*
 * Converts UrlDto to and from a JSON object with one required string key, "url". fromJson skips
 * any other key and throws when "url" is null or missing. toJson writes that key back.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class UrlDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UrlDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    /**
     * The only adapter here. The "url" argument labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): UrlDto {
        var url_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null fails at once. An empty string "" passes, because only null is refused.
                0 -> url_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"href":"x"} the unknown key is skipped, url_ stays null and missingProperty throws.
        return UrlDto(
            url = url_ ?: throw missingProperty("url", "url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UrlDto?) {
        if (value_ == null) {
            // A null UrlDto is refused instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * The capacity of 28 matches the label's length.
     */
    public override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(UrlDto)") }
}
