/*
 * Converts NewspapersDto to and from a JSON object with the single required key "newspapers", and
 * hands the array to a Moshi adapter for List<NewspaperDto>. fromJson keeps that one key, skips
 * every other key and fails if the key is absent or null. toJson writes the same key back. The
 * lookup table and the list adapter are created with the instance and used by both methods.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class NewspapersDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewspapersDto>() {
    /**
     * Position 0 in this table is the index that selectName returns for "newspapers".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("newspapers")

    private val listNewspaperDtoAdapter: JsonAdapter<List<NewspaperDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, NewspaperDto::class.java), emptySet(), "newspapers")

    override fun fromJson(reader: JsonReader): NewspapersDto {
        var newspapers_: List<NewspaperDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null fails here. If "newspapers" appears twice, the later array replaces the
                // earlier one. [] gives an empty list, not an error.
                0 -> newspapers_ = listNewspaperDtoAdapter.fromJson(reader) ?: throw unexpectedNull("newspapers", "newspapers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the loop does nothing and newspapers_ stays null, so missingProperty throws.
        return NewspapersDto(
            newspapers = newspapers_ ?: throw missingProperty("newspapers", "newspapers", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewspapersDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newspapers")
        listNewspaperDtoAdapter.toJson(writer, value_.newspapers)
        writer.endObject()
    }

    /**
     * 35 is the length of the label: 21 + 12 + 2.
     */
    public override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(NewspapersDto)") }
}
