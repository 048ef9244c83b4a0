/*
 * Converts DeleteAccountDto to and from JSON. It translates between the JSON names isSuccessful
 * and message and the properties isSuccess and errorMessage. fromJson requires isSuccessful to be
 * present and non-null, while message may be missing or null.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class DeleteAccountDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeleteAccountDto>() {
    /**
     * These are the JSON names, not the property names: index 0 is isSuccessful and index 1 is
     * message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isSuccessful", "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSuccess")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorMessage")

    override fun fromJson(reader: JsonReader): DeleteAccountDto {
        var isSuccess_: Boolean? = null
        var errorMessage_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages cite both names, the property first and the JSON name second, so
                // a null isSuccessful also reports isSuccess.
                0 -> isSuccess_ = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isSuccess", "isSuccessful", reader)
                1 -> errorMessage_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without isSuccessful, such as {"message": "x"}, throws here instead of defaulting
        // to false.
        return DeleteAccountDto(
            isSuccess = isSuccess_ ?: throw missingProperty("isSuccess", "isSuccessful", reader),
            errorMessage = errorMessage_,
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteAccountDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isSuccessful")
        booleanAdapter.toJson(writer, value_.isSuccess)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }

    /**
     * The capacity of 38 is the label's length: 21 + 16 + 1.
     */
    public override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(DeleteAccountDto)") }
}
