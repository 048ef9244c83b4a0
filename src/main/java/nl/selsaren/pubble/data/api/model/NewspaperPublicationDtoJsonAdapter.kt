/*
 * Converts NewspaperPublicationDto to and from JSON, with id required and name and category
 * optional. An int adapter and one nullable string adapter are taken from Moshi when this adapter
 * is created and reused on every call. fromJson skips unknown keys, and toJson writes all three
 * keys and throws on a null value object.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class NewspaperPublicationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewspaperPublicationDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "category")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * Used for both name and category, although it is looked up under the name "name".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): NewspaperPublicationDto {
        var id_: Int? = null
        var name_: String? = null
        var category_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id must be a JSON number that fits an int. A null throws here, and an absent key
                // throws after endObject.
                0 -> id_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name_ = nullableStringAdapter.fromJson(reader)
                2 -> category_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id":7,"category":null}, the result has id 7 with name and category both null.
        return NewspaperPublicationDto(
            id = id_ ?: throw missingProperty("id", "id", reader),
            name = name_,
            category = category_,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewspaperPublicationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order id, name, category.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.endObject()
    }

    public override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(NewspaperPublicationDto)") }
}
