/*
 * Serializes PageFrameRegion, whose JSON keys are the capitalized Contour and type, both required
 * strings. Reading records each value and rejects an explicit null as soon as it is read. After
 * the object ends, it reports the first required key that never appeared, or else constructs the
 * region.
 */
package nl.selsaren.newspaperreader.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PageFrameRegionJsonAdapter(moshi: Moshi) : JsonAdapter<PageFrameRegion>() {
    /**
     * Matching is case-sensitive, so a lowercase contour key gets index -1 and is skipped, and the
     * object then fails as missing Contour.
     */
    private val options = JsonReader.Options.of("Contour", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "contour")

    /**
     * 37 is 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("PageFrameRegion")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PageFrameRegion {
        var contour: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contour = stringAdapter.fromJson(reader)
                    if (contour == null) {
                        throw Util.unexpectedNull("contour", "Contour", reader)
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Contour is checked before type, so an empty object {} reports Contour.
        return when {
            contour == null -> {
                throw Util.missingProperty("contour", "Contour", reader)
            }
            type == null -> {
                throw Util.missingProperty("type", "type", reader)
            }
            else -> {
                PageFrameRegion(
                    contour = contour,
                    type = type
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: PageFrameRegion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output uses the same capitalized key, so a region written here can be read back by
        // fromJson.
        writer.beginObject()
        writer.name("Contour")
        stringAdapter.toJson(writer, value_.contour)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
