/*
 * Maps a JSON notification banner to NotificationBannerDto and back. Of its six keys only "id" and
 * "bannerMessage" are required. fromJson collects each known key into a nullable local, skips
 * unknown keys and checks the two required locals once the object is closed. toJson writes all six
 * keys in a fixed order. A single String adapter type serves all fields, typed non-null for the
 * required pair and nullable for the dates and button fields.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class NotificationBannerDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationBannerDto>() {
    /**
     * The index of each name here is the branch number used in fromJson: 0 is id and 5 is
     * buttonUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "startDateTime", "endDateTime", "bannerMessage", "buttonText", "buttonUrl")

    /**
     * Both adapters are requested for String. The non-null typing only makes the null checks on id
     * and bannerMessage explicit.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Shared by startDateTime, endDateTime, buttonText and buttonUrl. The field name given here
     * only labels lookup errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "startDateTime")

    override fun fromJson(reader: JsonReader): NotificationBannerDto {
        var id_: String? = null
        var startDateTime_: String? = null
        var endDateTime_: String? = null
        var bannerMessage_: String? = null
        var buttonText_: String? = null
        var buttonUrl_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Reading null for id throws unexpectedNull with the reader's path. Reading a
                // number instead of a string fails inside the String adapter.
                0 -> id_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                // The four optional keys take null both when missing and when explicitly null, so
                // the result cannot tell these cases apart.
                1 -> startDateTime_ = nullableStringAdapter.fromJson(reader)
                2 -> endDateTime_ = nullableStringAdapter.fromJson(reader)
                3 -> bannerMessage_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bannerMessage", "bannerMessage", reader)
                4 -> buttonText_ = nullableStringAdapter.fromJson(reader)
                5 -> buttonUrl_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"7","bannerMessage":"Hi","x":1} yields id "7", bannerMessage "Hi" and
        // four null fields, and "x" is skipped. Dropping bannerMessage throws missingProperty.
        return NotificationBannerDto(
            id = id_ ?: throw missingProperty("id", "id", reader),
            startDateTime = startDateTime_,
            endDateTime = endDateTime_,
            bannerMessage = bannerMessage_ ?: throw missingProperty("bannerMessage", "bannerMessage", reader),
            buttonText = buttonText_,
            buttonUrl = buttonUrl_,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationBannerDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the options order whatever order they were read in.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("startDateTime")
        nullableStringAdapter.toJson(writer, value_.startDateTime)
        writer.name("endDateTime")
        nullableStringAdapter.toJson(writer, value_.endDateTime)
        writer.name("bannerMessage")
        stringAdapter.toJson(writer, value_.bannerMessage)
        writer.name("buttonText")
        nullableStringAdapter.toJson(writer, value_.buttonText)
        writer.name("buttonUrl")
        nullableStringAdapter.toJson(writer, value_.buttonUrl)
        writer.endObject()
    }

    public override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(NotificationBannerDto)") }
}
