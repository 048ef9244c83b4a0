/*
 * Maps the two required boolean flags of MyNewsConfigurationDto to and from a JSON object. A
 * single Boolean adapter from Moshi serves both keys. fromJson holds each flag in a nullable local
 * so that it can tell an unset flag from false. Both keys must be present with true or false, and
 * neither has a default.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class MyNewsConfigurationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MyNewsConfigurationDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("savedArticlesEnabled", "readingHistoryEnabled")

    /**
     * One adapter serves both flags; the "savedArticlesEnabled" name passed to the lookup does not
     * limit which key it reads.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "savedArticlesEnabled")

    override fun fromJson(reader: JsonReader): MyNewsConfigurationDto {
        var savedArticlesEnabled_: Boolean? = null
        var readingHistoryEnabled_: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, so false is never assumed in its place.
                0 -> savedArticlesEnabled_ = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("savedArticlesEnabled", "savedArticlesEnabled", reader)
                1 -> readingHistoryEnabled_ = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("readingHistoryEnabled", "readingHistoryEnabled", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"savedArticlesEnabled":true}, this throws missingProperty for
        // readingHistoryEnabled.
        return MyNewsConfigurationDto(
            savedArticlesEnabled = savedArticlesEnabled_ ?: throw missingProperty("savedArticlesEnabled", "savedArticlesEnabled", reader),
            readingHistoryEnabled = readingHistoryEnabled_ ?: throw missingProperty("readingHistoryEnabled", "readingHistoryEnabled", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MyNewsConfigurationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both flags are always written, as plain booleans.
        writer.beginObject()
        writer.name("savedArticlesEnabled")
        booleanAdapter.toJson(writer, value_.savedArticlesEnabled)
        writer.name("readingHistoryEnabled")
        booleanAdapter.toJson(writer, value_.readingHistoryEnabled)
        writer.endObject()
    }

    public override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(MyNewsConfigurationDto)") }
}
