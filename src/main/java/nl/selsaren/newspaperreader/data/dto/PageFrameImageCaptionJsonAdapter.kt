/*
 * Converts PageFrameImageCaption to and from a JSON object with the keys id and rel, both optional
 * strings. Reading fills two locals while scanning the object and builds the caption after the
 * closing brace is consumed. Writing emits both keys in a fixed order.
 */
package nl.selsaren.newspaperreader.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PageFrameImageCaptionJsonAdapter(moshi: Moshi) : JsonAdapter<PageFrameImageCaption>() {
    private val options = JsonReader.Options.of("id", "rel")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The capacity 43 is the exact length of the result: 21 characters of prefix, 21 of the class
     * name and one closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("PageFrameImageCaption")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PageFrameImageCaption {
        var id: String? = null
        var rel: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An absent key or a JSON null leaves the matching field null, so an empty object {}
            // yields a caption with both values null.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> rel = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so skipName must run before
                    // skipValue discards the value, nested objects or arrays included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PageFrameImageCaption(
            id = id,
            rel = rel
        )
    }

    override fun toJson(writer: JsonWriter, value_: PageFrameImageCaption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("rel")
        nullableStringAdapter.toJson(writer, value_.rel)

        writer.endObject()
    }
}
