/*
 * Reads and writes PageFrameImage as a JSON object whose id and rel strings are required and whose
 * caption object is optional. The rel key is stored in the relativePath property. The caption is
 * handed to the adapter Moshi supplies for PageFrameImageCaption, so nested captions follow that
 * adapter's rules.
 */
package nl.selsaren.newspaperreader.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PageFrameImageJsonAdapter(moshi: Moshi) : JsonAdapter<PageFrameImage>() {
    private val options = JsonReader.Options.of("id", "rel", "caption")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val captionAdapter: JsonAdapter<PageFrameImageCaption?> =
        moshi.adapter(PageFrameImageCaption::class.java, emptySet(), "caption")

    /**
     * Capacity 36 matches the text that is built: 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("PageFrameImage")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PageFrameImage {
        var id: String? = null
        var relativePath: String? = null
        var caption: PageFrameImageCaption? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null value fails here at once, while a key
                    // that never appears is caught after the loop, so the two errors name
                    // different causes.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    relativePath = stringAdapter.fromJson(reader)
                    if (relativePath == null) {
                        throw Util.unexpectedNull("relativePath", "rel", reader)
                    }
                }
                2 -> caption = captionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a repeated key keeps only its last value and the
        // whole object is consumed before failing; for example {"rel":"a"} gets through the loop
        // and then throws here for id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (relativePath == null) {
            throw Util.missingProperty("relativePath", "rel", reader)
        }
        return PageFrameImage(
            id = id,
            relativePath = relativePath,
            caption = caption
        )
    }

    override fun toJson(writer: JsonWriter, value_: PageFrameImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("rel")
        stringAdapter.toJson(writer, value_.relativePath)

        writer.name("caption")
        captionAdapter.toJson(writer, value_.caption)

        writer.endObject()
    }
}
