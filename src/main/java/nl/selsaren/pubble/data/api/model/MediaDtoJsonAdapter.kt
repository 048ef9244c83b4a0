/*
 * Reads and writes MediaDto as a JSON object with the single optional string key "key". fromJson
 * fills the field through the nullable string adapter and skips any other key. toJson always
 * writes the key and throws on a null MediaDto rather than writing null.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MediaDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): MediaDto {
        var key_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An absent key, a JSON null or an object such as {"other":2} all leave key_ null, and
            // none of these cases throws.
            when (reader.selectName(options)) {
                0 -> key_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MediaDto(
            key = key_,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }

    public override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(MediaDto)") }
}
