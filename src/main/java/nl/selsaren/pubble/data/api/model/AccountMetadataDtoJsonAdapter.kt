/*
 * Reads and writes the account metadata object with Moshi, keeping only
 * readArticlesRetentionPeriod and skipping every other name. On read, a missing or JSON-null value
 * leaves the field null.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AccountMetadataDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountMetadataDto>() {
    /**
     * selectName returns 0 for readArticlesRetentionPeriod and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("readArticlesRetentionPeriod")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "readArticlesRetentionPeriod")

    /**
     * If the name appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): AccountMetadataDto {
        var readArticlesRetentionPeriod: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> readArticlesRetentionPeriod = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested objects and arrays included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccountMetadataDto(
            readArticlesRetentionPeriod = readArticlesRetentionPeriod
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountMetadataDto?) {
        if (value_ == null) {
            // A null DTO is rejected here; writing null is left to a nullSafe wrapper of this
            // adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("readArticlesRetentionPeriod")
        nullableStringAdapter.toJson(writer, value_.readArticlesRetentionPeriod)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(AccountMetadataDto)") }
}
