/*
 * Reads and writes SearchFacetDto, a JSON object with three required keys: "name", "id" and
 * "count". One String adapter handles the name and one Int adapter handles both numbers. fromJson
 * fills three nullable locals, skips unknown keys and throws if any required local is still null
 * after the object ends. toJson writes the three keys in the same order.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class SearchFacetDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchFacetDto>() {
    /**
     * The branch indexes in fromJson follow this order: name 0, id 1, count 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Shared by id and count. The "id" argument only labels errors from the adapter lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): SearchFacetDto {
        var name_: String? = null
        var id_: Int? = null
        var count_: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                // The reader must supply a whole number within Int range, so 3.5 or 3000000000
                // makes it throw.
                1 -> id_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                2 -> count_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("count", "count", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"count":12,"name":"Sport","id":3} gives SearchFacetDto("Sport", 3, 12),
        // because input order does not matter. Leaving out "count" throws missingProperty for
        // count. A count of 0 is accepted.
        return SearchFacetDto(
            name = name_ ?: throw missingProperty("name", "name", reader),
            id = id_ ?: throw missingProperty("id", "id", reader),
            count = count_ ?: throw missingProperty("count", "count", reader),
        )
    }

    /**
     * A null facet is refused. Wrapping the adapter in nullSafe() is what would let null be
     * written.
     */
    override fun toJson(writer: JsonWriter, value_: SearchFacetDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(SearchFacetDto)") }
}
