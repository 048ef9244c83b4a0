/*
 * Converts between a JSON object and ConsentItemDto, one consent with a title, text, value and
 * optional flag. A single string adapter handles the three strings and a Boolean adapter handles
 * the flag. All four keys are required and non-null. fromJson matches names through the option
 * table, fills holders and throws after endObject if any holder is still null. toJson writes the
 * keys in the same fixed order.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ConsentItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConsentItemDto>() {
    /**
     * The positions 0 to 3 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "value", "isOptional")

    /**
     * This adapter is shared by title, text and value.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isOptional")

    override fun fromJson(reader: JsonReader): ConsentItemDto {
        var title_: String? = null
        var text_: String? = null
        // This local value_ holds the JSON "value" field. It is separate from the toJson parameter
        // that shares its name.
        var value_: String? = null
        var isOptional_: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                1 -> text_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
                2 -> value_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("value", "value", reader)
                // A null isOptional is rejected rather than treated as false.
                3 -> isOptional_ = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isOptional", "isOptional", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is checked here. For example, an item with title, text and value but no
        // isOptional throws missingProperty for isOptional.
        return ConsentItemDto(
            title = title_ ?: throw missingProperty("title", "title", reader),
            text = text_ ?: throw missingProperty("text", "text", reader),
            value = value_ ?: throw missingProperty("value", "value", reader),
            isOptional = isOptional_ ?: throw missingProperty("isOptional", "isOptional", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsentItemDto?) {
        // A null DTO is rejected; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("isOptional")
        booleanAdapter.toJson(writer, value_.isOptional)
        writer.endObject()
    }

    /**
     * Returns a fixed label; the capacity of 36 is its exact length.
     */
    public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(ConsentItemDto)") }
}
