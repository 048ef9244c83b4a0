/*
 * Reads and writes PageImage as a JSON object with required href and rel strings. Values are
 * gathered in one pass over the object, explicit nulls fail as soon as they are read, and missing
 * keys fail after endObject. Any JSON that is accepted therefore yields a PageImage with both
 * strings set.
 */
package nl.selsaren.newspaperreader.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PageImageJsonAdapter(moshi: Moshi) : JsonAdapter<PageImage>() {
    private val options = JsonReader.Options.of("href", "rel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "href")

    /**
     * 31 is 21 + 9 + 1, the exact length of the string that is built.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("PageImage")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PageImage {
        var href: String? = null
        var rel: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // {"href":"a","rel":"b","w":1} skips w and returns PageImage(a, b), while
            // {"href":null} fails on the null before rel is considered.
            when (reader.selectName(options)) {
                0 -> {
                    href = stringAdapter.fromJson(reader)
                    if (href == null) {
                        throw Util.unexpectedNull("href", "href", reader)
                    }
                }
                1 -> {
                    rel = stringAdapter.fromJson(reader)
                    if (rel == null) {
                        throw Util.unexpectedNull("rel", "rel", reader)
                    }
                }
                -1 -> {
                    // An unmatched name is still pending after selectName, so it is consumed first
                    // and then its value is discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return when {
            href == null -> {
                throw Util.missingProperty("href", "href", reader)
            }
            rel == null -> {
                throw Util.missingProperty("rel", "rel", reader)
            }
            else -> {
                PageImage(
                    href = href,
                    rel = rel
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: PageImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes href and then rel under the same names that fromJson accepts.
        writer.beginObject()
        writer.name("href")
        stringAdapter.toJson(writer, value_.href)

        writer.name("rel")
        stringAdapter.toJson(writer, value_.rel)

        writer.endObject()
    }
}
