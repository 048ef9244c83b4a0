/*
 * Reads and writes NewsletterDto, whose four fields id, name, display and subscribed are all
 * required. Each field has its own adapter, fetched from Moshi at construction. display is a
 * nested object handed to the NewsletterDisplayDto adapter, so a fault inside it, such as a
 * missing display string, surfaces from that adapter while this one is still reading. After the
 * loop, any field that never appeared raises missingProperty.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class NewsletterDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewsletterDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "display", "subscribed")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Moshi must be able to supply a NewsletterDisplayDto adapter, or building this adapter fails.
     */
    private val newsletterDisplayDtoAdapter: JsonAdapter<NewsletterDisplayDto> = moshi.adapter(NewsletterDisplayDto::class.java, emptySet(), "display")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "subscribed")

    override fun fromJson(reader: JsonReader): NewsletterDto {
        var id_: Int? = null
        var name_: String? = null
        var display_: NewsletterDisplayDto? = null
        var subscribed_: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id fails here, and a number that is not an integer is rejected
                // by the int adapter itself.
                0 -> id_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                // The nested object is read completely by the display adapter, including its own
                // endObject, before the loop continues.
                2 -> display_ = newsletterDisplayDtoAdapter.fromJson(reader) ?: throw unexpectedNull("display", "display", reader)
                3 -> subscribed_ = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("subscribed", "subscribed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in constructor argument order, so when several keys are missing, id is
        // reported first, then name, display and subscribed.
        return NewsletterDto(
            id = id_ ?: throw missingProperty("id", "id", reader),
            name = name_ ?: throw missingProperty("name", "name", reader),
            display = display_ ?: throw missingProperty("display", "display", reader),
            subscribed = subscribed_ ?: throw missingProperty("subscribed", "subscribed", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewsletterDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("display")
        newsletterDisplayDtoAdapter.toJson(writer, value_.display)
        writer.name("subscribed")
        booleanAdapter.toJson(writer, value_.subscribed)
        writer.endObject()
    }

    public override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(NewsletterDto)") }
}
