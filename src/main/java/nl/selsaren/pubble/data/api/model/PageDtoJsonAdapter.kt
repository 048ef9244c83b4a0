/*
 * Converts PageDto to and from a JSON object with a single required components array. fromJson
 * reads keys in one pass, skips unknown ones and hands the array to a list adapter obtained from
 * Moshi. toJson writes the list back under the same key.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class PageDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("components")

    /**
     * The parameterized type lets Moshi find an adapter for List<ComponentDto>, which decodes each
     * element with the ComponentDto adapter.
     */
    private val componentsAdapter: JsonAdapter<List<ComponentDto>> =
            moshi.adapter<List<ComponentDto>>(Types.newParameterizedType(List::class.java,
            ComponentDto::class.java), emptySet(), "components")

    override fun fromJson(reader: JsonReader): PageDto {
        var components: List<ComponentDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    components = componentsAdapter.fromJson(reader) ?: throw unexpectedNull("components", "components", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array passes, while an explicit null fails earlier with unexpectedNull and an
        // absent key fails here with missingProperty.
        return PageDto(
            components = components ?: throw missingProperty("components", "components", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PageDto?) {
        // A null root value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("components")
        componentsAdapter.toJson(writer, value_.components)
        writer.endObject()
    }

    public override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(PageDto)") }
}
