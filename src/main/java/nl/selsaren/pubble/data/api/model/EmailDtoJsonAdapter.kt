/*
 * Converts EmailDto, a one-field object holding an email string, to and from JSON. fromJson skips
 * any other keys and throws a JsonDataException if email is null or absent, so {} cannot be read.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class EmailDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmailDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): EmailDto {
        var email_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, and the error gives email as both the property name
                // and the JSON name.
                0 -> email_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EmailDto(
            email = email_ ?: throw missingProperty("email", "email", reader),
        )
    }

    /**
     * Writes exactly {"email": ...}. A null DTO is refused rather than written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: EmailDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    /**
     * The capacity of 30 is 21 + 8 + 1 characters.
     */
    public override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(EmailDto)") }
}
