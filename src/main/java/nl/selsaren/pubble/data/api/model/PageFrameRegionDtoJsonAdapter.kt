/*
 * Converts PageFrameRegionDto to and from a JSON object whose only required key is BoundingBox,
 * holding an array of numbers. fromJson scans the object once and skips other keys. toJson writes
 * the boxes list back under BoundingBox.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class PageFrameRegionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageFrameRegionDto>() {
    /**
     * The JSON key is capitalised and differs from the Kotlin property boxes, which is why the
     * error calls below pass both names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BoundingBox")

    /**
     * javaObjectType asks for boxed java.lang.Float, the element type a List holds on the JVM.
     */
    private val boxesAdapter: JsonAdapter<List<Float>> =
            moshi.adapter<List<Float>>(Types.newParameterizedType(List::class.java, Float::class.javaObjectType),
            emptySet(), "boxes")

    override fun fromJson(reader: JsonReader): PageFrameRegionDto {
        var boxes: List<Float>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    boxes = boxesAdapter.fromJson(reader) ?: throw unexpectedNull("boxes",
                            "BoundingBox", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The array's length is not checked, so [], [1.0] and longer arrays all decode; only a
        // null or absent BoundingBox throws.
        return PageFrameRegionDto(
            boxes = boxes ?: throw missingProperty("boxes", "BoundingBox", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PageFrameRegionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BoundingBox")
        boxesAdapter.toJson(writer, value_.boxes)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(PageFrameRegionDto)") }
}
