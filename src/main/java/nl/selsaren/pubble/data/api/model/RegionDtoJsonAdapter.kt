/*
 * Converts RegionDto to and from a JSON object with three required string keys: header, name and
 * websiteUrl. fromJson matches keys by index in one pass, reads each value through one shared
 * String adapter, and only after endObject checks that all three were seen. toJson writes them in
 * the same order.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class RegionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("header", "name", "websiteUrl")

    /**
     * One non-null String adapter is reused for all three fields because they share a type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "header")

    override fun fromJson(reader: JsonReader): RegionDto {
        var header_: String? = null
        var name: String? = null
        var websiteUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The local is named header_, and that is the property name the error messages
                    // report, paired with the JSON key header.
                    header_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("header_", "header",
                            reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                }
                2 -> {
                    websiteUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("websiteUrl",
                            "websiteUrl", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so {"name":"B"} fails on header first; an empty string
        // passes, since only null or absence is rejected.
        return RegionDto(
            header = header_ ?: throw missingProperty("header_", "header", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            websiteUrl = websiteUrl ?: throw missingProperty("websiteUrl", "websiteUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        stringAdapter.toJson(writer, value_.header)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("websiteUrl")
        stringAdapter.toJson(writer, value_.websiteUrl)
        writer.endObject()
    }

    public override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(RegionDto)") }
}
