/*
 * Converts a TrackingEvent to and from a JSON object with a required string "name" and an optional
 * string-to-string "properties" map, in the shape Moshi's code generator produces. fromJson walks
 * the object's keys through the options table, fills local slots and builds the event after
 * endObject; toJson writes both keys in a fixed order.
 */
package nl.selsaren.pubble.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class TrackingEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrackingEvent>() {
    /**
     * These indexes must match the when branches in fromJson: selectName returns 0 for "name", 1
     * for "properties" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "properties")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val mapAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "properties")

    override fun fromJson(reader: JsonReader): TrackingEvent {
        var name_: String? = null
        // Stays null when the key is absent or holds JSON null; either way the event gets null
        // properties.
        var properties_: Map<String, String>? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so {"name":"a","name":"b"} yields name "b".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                1 -> properties_ = mapAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A name that is present but null has already failed inside the loop through
        // unexpectedNull; a name that is absent fails here through missingProperty.
        return TrackingEvent(
            name = name_ ?: throw missingProperty("name", "name", reader),
            properties = properties_,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrackingEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("properties")
        mapAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(TrackingEvent)"
}
