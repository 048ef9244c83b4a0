/*
 * Converts ObituaryDto to and from a JSON object whose six keys are all optional strings. fromJson
 * walks the object once, matching each key against the options table and routing its value through
 * one shared nullable String adapter into a local, then builds the DTO from those locals. toJson
 * writes the same six keys back in a fixed order.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ObituaryDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ObituaryDto>() {
    /**
     * selectName returns the position of a matched key in this list, so index 0 is imageUrl and 5
     * is deceasedDate; reordering these names without the when branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "thumbnailUrl",
            "text", "name", "birthDate", "deceasedDate")

    /**
     * All six fields are nullable strings, so one adapter serves each of them, and a JSON null
     * yields a Kotlin null rather than an error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "imageUrl")

    override fun fromJson(reader: JsonReader): ObituaryDto {
        // A key that never appears leaves its local at null, and a key repeated in the input keeps
        // its last value.
        var imageUrl: String? = null
        var thumbnailUrl: String? = null
        var text: String? = null
        var name: String? = null
        var birthDate: String? = null
        var deceasedDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imageUrl = stringAdapter.fromJson(reader)
                1 -> thumbnailUrl = stringAdapter.fromJson(reader)
                2 -> text = stringAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader)
                4 -> birthDate = stringAdapter.fromJson(reader)
                5 -> deceasedDate = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ObituaryDto(
            imageUrl = imageUrl,
            thumbnailUrl = thumbnailUrl,
            text = text,
            name = name,
            birthDate = birthDate,
            deceasedDate = deceasedDate
        )
    }

    override fun toJson(writer: JsonWriter, value_: ObituaryDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("birthDate")
        stringAdapter.toJson(writer, value_.birthDate)
        writer.name("deceasedDate")
        stringAdapter.toJson(writer, value_.deceasedDate)
        writer.endObject()
    }

    public override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(ObituaryDto)") }
}
