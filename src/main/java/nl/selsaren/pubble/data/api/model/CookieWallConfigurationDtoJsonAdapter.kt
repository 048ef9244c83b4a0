/*
 * Reads and writes CookieWallConfigurationDto as a JSON object through Moshi's streaming
 * JsonReader and JsonWriter. The field adapters are fetched from Moshi once, at construction, and
 * fromJson and toJson both reuse them. fromJson gathers each known key into a local and skips
 * unknown keys. It builds the DTO only after the object closes, so isEnabled, title, text and
 * version must be present and non-null, while consents may be missing.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class CookieWallConfigurationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CookieWallConfigurationDto>() {
    /**
     * selectName returns a name's position in this list, so the numbered branches in fromJson
     * depend on this order; adding or reordering a name means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isEnabled", "title", "text", "version", "consents")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isEnabled")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableListConsentItemDtoAdapter: JsonAdapter<List<ConsentItemDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ConsentItemDto::class.java), emptySet(), "consents")

    override fun fromJson(reader: JsonReader): CookieWallConfigurationDto {
        var isEnabled_: Boolean? = null
        var title_: String? = null
        var text_: String? = null
        var version_: String? = null
        var consents_: List<ConsentItemDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isEnabled_ = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isEnabled", "isEnabled", reader)
                1 -> title_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                2 -> text_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
                // The String adapter reads a JSON number as its text, so "version": 3 arrives as
                // "3".
                3 -> version_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("version", "version", reader)
                // There is no null check here: a missing key and a JSON null both leave consents
                // null, while [] gives an empty list.
                4 -> consents_ = nullableListConsentItemDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key overwrites the earlier value. A required local that is still null here
        // means its key never appeared.
        return CookieWallConfigurationDto(
            isEnabled = isEnabled_ ?: throw missingProperty("isEnabled", "isEnabled", reader),
            title = title_ ?: throw missingProperty("title", "title", reader),
            text = text_ ?: throw missingProperty("text", "text", reader),
            version = version_ ?: throw missingProperty("version", "version", reader),
            consents = consents_,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CookieWallConfigurationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("consents")
        nullableListConsentItemDtoAdapter.toJson(writer, value_.consents)
        writer.endObject()
    }

    /**
     * The capacity of 48 is the label's exact length: 21 + 26 + 1 characters.
     */
    public override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(CookieWallConfigurationDto)") }
}
