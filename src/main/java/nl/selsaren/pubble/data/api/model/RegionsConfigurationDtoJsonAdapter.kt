/*
 * Converts RegionsConfigurationDto to and from a JSON object with one required regions array.
 * fromJson reads the array through a list adapter whose elements go through the RegionDto adapter,
 * so any region missing a string field fails the whole parse. toJson writes the list back under
 * regions.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class RegionsConfigurationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegionsConfigurationDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("regions")

    private val regionsAdapter: JsonAdapter<List<RegionDto>> =
            moshi.adapter<List<RegionDto>>(Types.newParameterizedType(List::class.java,
            RegionDto::class.java), emptySet(), "regions")

    override fun fromJson(reader: JsonReader): RegionsConfigurationDto {
        var regions: List<RegionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws here, while an empty array is kept and yields a
                    // configuration with no regions.
                    regions = regionsAdapter.fromJson(reader) ?: throw unexpectedNull("regions",
                            "regions", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached with regions still null only when the key never appeared, for example in
        // {}.
        return RegionsConfigurationDto(
            regions = regions ?: throw missingProperty("regions", "regions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegionsConfigurationDto?) {
        // A null root value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regions")
        regionsAdapter.toJson(writer, value_.regions)
        writer.endObject()
    }

    public override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(RegionsConfigurationDto)") }
}
