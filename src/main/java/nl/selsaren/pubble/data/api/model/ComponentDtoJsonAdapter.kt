/*
 * Converts between a JSON object and ComponentDto, a page component with an id, a name, a settings
 * object and a contents object. The two nested objects are decoded and encoded by adapters for
 * ComponentSettingsDto and ComponentContentsDto, taken from the same Moshi instance. So the
 * required-field rules of those types apply inside this one. All four keys here are required and
 * non-null. fromJson checks them after the object closes; toJson writes them in a fixed order.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ComponentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ComponentDto>() {
    /**
     * The positions 0 to 3 are the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "componentSettings", "contents")

    /**
     * A single adapter serves both id and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val componentSettingsDtoAdapter: JsonAdapter<ComponentSettingsDto> = moshi.adapter(ComponentSettingsDto::class.java, emptySet(), "componentSettings")
    private val componentContentsDtoAdapter: JsonAdapter<ComponentContentsDto> = moshi.adapter(ComponentContentsDto::class.java, emptySet(), "contents")

    override fun fromJson(reader: JsonReader): ComponentDto {
        var id_: String? = null
        var name_: String? = null
        var componentSettings_: ComponentSettingsDto? = null
        var contents_: ComponentContentsDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                // The nested adapter reads the entire componentSettings object before the loop
                // goes on. A missing or null field inside it throws from that adapter and ends
                // this read.
                2 -> componentSettings_ = componentSettingsDtoAdapter.fromJson(reader) ?: throw unexpectedNull("componentSettings", "componentSettings", reader)
                // Likewise, contents must be a full object whose three lists are all present.
                3 -> contents_ = componentContentsDtoAdapter.fromJson(reader) ?: throw unexpectedNull("contents", "contents", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without contents fails here even if every other key is valid, so a component
        // cannot be built without its contents.
        return ComponentDto(
            id = id_ ?: throw missingProperty("id", "id", reader),
            name = name_ ?: throw missingProperty("name", "name", reader),
            componentSettings = componentSettings_ ?: throw missingProperty("componentSettings", "componentSettings", reader),
            contents = contents_ ?: throw missingProperty("contents", "contents", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ComponentDto?) {
        if (value_ == null) {
            // A null DTO is rejected; wrap the adapter with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("componentSettings")
        componentSettingsDtoAdapter.toJson(writer, value_.componentSettings)
        writer.name("contents")
        // Writing contents goes through its own adapter, which writes its three lists in turn.
        componentContentsDtoAdapter.toJson(writer, value_.contents)
        writer.endObject()
    }

    /**
     * Returns a fixed label; the capacity of 34 is its exact length.
     */
    public override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(ComponentDto)") }
}
