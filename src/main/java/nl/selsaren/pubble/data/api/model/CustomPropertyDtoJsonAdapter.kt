/*
 * Converts CustomPropertyDto to and from a JSON object in which only key is required. Three
 * adapters, fetched from Moshi at construction, handle the non-null key string, the optional value
 * string and the optional number. fromJson gathers the fields in any order and skips unknown keys.
 * It fails with a JsonDataException if key is null or absent.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class CustomPropertyDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomPropertyDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value", "number")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")
    /**
     * javaObjectType asks for the boxed Integer adapter, which lets a JSON null through. value and
     * number are independent, so a property may carry either, both or neither.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "number")

    override fun fromJson(reader: JsonReader): CustomPropertyDto {
        var key_: String? = null
        var value_: String? = null
        var number_: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "key": null fails here through unexpectedNull; a key that is missing
                // fails later, when the DTO is built.
                0 -> key_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
                1 -> value_ = nullableStringAdapter.fromJson(reader)
                2 -> number_ = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomPropertyDto(
            key = key_ ?: throw missingProperty("key", "key", reader),
            value = value_,
            number = number_,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomPropertyDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("number")
        nullableIntAdapter.toJson(writer, value_.number)
        writer.endObject()
    }

    /**
     * The capacity of 39 is the label's length: 21 + 17 + 1.
     */
    public override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(CustomPropertyDto)") }
}
