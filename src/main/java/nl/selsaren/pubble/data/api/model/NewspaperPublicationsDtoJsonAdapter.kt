/*
 * Converts NewspaperPublicationsDto to and from a JSON object whose only key is "publications",
 * and hands the list itself to a Moshi list adapter for NewspaperPublicationDto. fromJson walks
 * the object's names, stores the list and skips every other key; after the object closes it fails
 * if the key never appeared. toJson writes that single key back. The Options table and the list
 * adapter are built once in the constructor and used by both directions.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class NewspaperPublicationsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewspaperPublicationsDto>() {
    /**
     * selectName returns 0 for "publications" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("publications")

    private val listNewspaperPublicationDtoAdapter: JsonAdapter<List<NewspaperPublicationDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, NewspaperPublicationDto::class.java), emptySet(), "publications")

    override fun fromJson(reader: JsonReader): NewspaperPublicationsDto {
        var publications_: List<NewspaperPublicationDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once, and the error names both the property and the key. A
                // repeated key overwrites the earlier list, so the last one wins. An empty array
                // is accepted.
                0 -> publications_ = listNewspaperPublicationDtoAdapter.fromJson(reader) ?: throw unexpectedNull("publications", "publications", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check runs only after endObject, so an absent key is reported here and not inside
        // the loop.
        return NewspaperPublicationsDto(
            publications = publications_ ?: throw missingProperty("publications", "publications", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewspaperPublicationsDto?) {
        if (value_ == null) {
            // A null value is rejected instead of being written as JSON null, and the message
            // points callers to nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("publications")
        listNewspaperPublicationDtoAdapter.toJson(writer, value_.publications)
        writer.endObject()
    }

    /**
     * The capacity of 46 equals the label's length.
     */
    public override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(NewspaperPublicationsDto)") }
}
