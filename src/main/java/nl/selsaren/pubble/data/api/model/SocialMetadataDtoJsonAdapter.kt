/*
 * Maps SocialMetadataDto to and from a JSON object with one optional key, "imageUrl". fromJson
 * never fails on a missing key, and any other key is skipped. toJson writes just that key.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SocialMetadataDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SocialMetadataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl")

    /**
     * Nullable, so a JSON null or an absent key both end as imageUrl null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun fromJson(reader: JsonReader): SocialMetadataDto {
        var imageUrl_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "imageUrl" overwrites the earlier value, and a later null can erase
                // an earlier URL.
                0 -> imageUrl_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} this returns SocialMetadataDto(null). No missingProperty check exists because the
        // field is optional.
        return SocialMetadataDto(
            imageUrl = imageUrl_,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SocialMetadataDto?) {
        if (value_ == null) {
            // This guards the DTO reference itself, not its imageUrl, which may be null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }

    public override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(SocialMetadataDto)") }
}
