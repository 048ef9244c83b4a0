/*
 * Converts NewsletterDisplayDto, a JSON object with one required string named display, in both
 * directions. fromJson accepts the keys in any order, ignores unknown ones, and throws when
 * display is null or absent. toJson writes the single key and rejects a null value object, so
 * callers that need JSON null must wrap the adapter with nullSafe().
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class NewsletterDisplayDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewsletterDisplayDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("display")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "display")

    override fun fromJson(reader: JsonReader): NewsletterDisplayDto {
        var display_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty string is accepted as it is; only JSON null throws.
                0 -> display_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("display", "display", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the loop ends at once, and this throws missingProperty for display.
        return NewsletterDisplayDto(
            display = display_ ?: throw missingProperty("display", "display", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewsletterDisplayDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display")
        stringAdapter.toJson(writer, value_.display)
        writer.endObject()
    }

    public override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(NewsletterDisplayDto)") }
}
