/*
 * Maps WebAdvertisementsDto to and from a JSON object whose one known key is "advertisements".
 * fromJson walks the object's names and passes that key's array to a list adapter obtained from
 * Moshi. It skips every other name and insists that the key is present and not null. toJson writes
 * the same one-key object back through that list adapter.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class WebAdvertisementsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebAdvertisementsDto>() {
    /**
     * selectName returns 0 for "advertisements" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("advertisements")

    private val listAdvertisementDtoAdapter: JsonAdapter<List<AdvertisementDto?>> = moshi.adapter(Types.newParameterizedType(List::class.java, AdvertisementDto::class.java), emptySet(), "advertisements")

    override fun fromJson(reader: JsonReader): WebAdvertisementsDto {
        var advertisements_: List<AdvertisementDto?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier list. A JSON null throws here rather than
                // being stored, so the missing-property check below only fires when the key is
                // absent.
                0 -> advertisements_ = listAdvertisementDtoAdapter.fromJson(reader) ?: throw unexpectedNull("advertisements", "advertisements", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"advertisements": []} yields an empty list, while {} throws
        // missingProperty.
        return WebAdvertisementsDto(
            advertisements = advertisements_ ?: throw missingProperty("advertisements", "advertisements", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: WebAdvertisementsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("advertisements")
        listAdvertisementDtoAdapter.toJson(writer, value_.advertisements)
        writer.endObject()
    }

    public override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(WebAdvertisementsDto)") }
}
