/*
 * Converts NewspaperDto, one e-paper edition, to and from JSON. id, thumbnailUrl and
 * publicationDate are required, while imageWidth and imageHeight may be missing or null. The two
 * strings go through one shared adapter, the date through a Date adapter, and both sizes through
 * one nullable Int adapter, all fetched from the given Moshi when this adapter is built.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class NewspaperDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewspaperDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "thumbnailUrl", "publicationDate", "imageWidth", "imageHeight")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Moshi has no standard adapter for java.util.Date, so the Moshi passed in must have one
     * registered, and the date's JSON form is whatever that adapter accepts.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "publicationDate")
    /**
     * javaObjectType asks for the boxed Integer adapter, which passes JSON null through as null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "imageWidth")

    override fun fromJson(reader: JsonReader): NewspaperDto {
        var id_: String? = null
        var thumbnailUrl_: String? = null
        var publicationDate_: Date? = null
        var imageWidth_: Int? = null
        var imageHeight_: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> thumbnailUrl_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
                2 -> publicationDate_ = dateAdapter.fromJson(reader) ?: throw unexpectedNull("publicationDate", "publicationDate", reader)
                // Given "imageWidth":null and no imageHeight key, both sizes end up null, and
                // neither case is an error.
                3 -> imageWidth_ = nullableIntAdapter.fromJson(reader)
                4 -> imageHeight_ = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the three required fields are checked here; the sizes pass through exactly as they
        // were read.
        return NewspaperDto(
            id = id_ ?: throw missingProperty("id", "id", reader),
            thumbnailUrl = thumbnailUrl_ ?: throw missingProperty("thumbnailUrl", "thumbnailUrl", reader),
            publicationDate = publicationDate_ ?: throw missingProperty("publicationDate", "publicationDate", reader),
            imageWidth = imageWidth_,
            imageHeight = imageHeight_,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewspaperDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("publicationDate")
        dateAdapter.toJson(writer, value_.publicationDate)
        // A null size is written as JSON null or dropped, depending on the writer's serializeNulls
        // setting.
        writer.name("imageWidth")
        nullableIntAdapter.toJson(writer, value_.imageWidth)
        writer.name("imageHeight")
        nullableIntAdapter.toJson(writer, value_.imageHeight)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(NewspaperDto)") }
}
