/*
 * Maps the JSON object holding the menus list to MenuConfigurationDto, where menus is required and
 * non-null. Each element is decoded by the List<MenuDto> adapter obtained from Moshi at
 * construction, and that list adapter in turn relies on the MenuDto adapter. A missing menus key
 * and a null one are reported differently: a null value throws as soon as it is read, while an
 * absent key throws only after the whole object has been consumed.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class MenuConfigurationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MenuConfigurationDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("menus")

    private val listMenuDtoAdapter: JsonAdapter<List<MenuDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, MenuDto::class.java), emptySet(), "menus")

    override fun fromJson(reader: JsonReader): MenuConfigurationDto {
        var menus_: List<MenuDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only JSON null throws here.
                0 -> menus_ = listMenuDtoAdapter.fromJson(reader) ?: throw unexpectedNull("menus", "menus", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // menus_ can still be null at this point only if the key never appeared.
        return MenuConfigurationDto(
            menus = menus_ ?: throw missingProperty("menus", "menus", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MenuConfigurationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("menus")
        listMenuDtoAdapter.toJson(writer, value_.menus)
        writer.endObject()
    }

    public override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(MenuConfigurationDto)") }
}
