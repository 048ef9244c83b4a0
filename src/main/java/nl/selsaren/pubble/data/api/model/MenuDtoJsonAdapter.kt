/*
 * Reads and writes MenuDto, whose name and menuItems are both required. fromJson collects the two
 * values in nullable locals while it walks the object, then checks after endObject that both were
 * found. The item list is decoded element by element through the MenuItemDto adapter that Moshi
 * supplies.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class MenuDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MenuDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "menuItems")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val listMenuItemDtoAdapter: JsonAdapter<List<MenuItemDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, MenuItemDto::class.java), emptySet(), "menuItems")

    override fun fromJson(reader: JsonReader): MenuDto {
        var name_: String? = null
        var menuItems_: List<MenuItemDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once through unexpectedNull, which names the JSON key
                // in its message. For example, {"name":null,"menuItems":[]} throws before
                // menuItems is read.
                0 -> name_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                1 -> menuItems_ = listMenuItemDtoAdapter.fromJson(reader) ?: throw unexpectedNull("menuItems", "menuItems", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The presence checks happen only here, so {"name":"main"} is read completely and then
        // fails with missingProperty for menuItems.
        return MenuDto(
            name = name_ ?: throw missingProperty("name", "name", reader),
            menuItems = menuItems_ ?: throw missingProperty("menuItems", "menuItems", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MenuDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // name is written before menuItems, whatever order the keys had when the JSON was read.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("menuItems")
        listMenuItemDtoAdapter.toJson(writer, value_.menuItems)
        writer.endObject()
    }

    public override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(MenuDto)") }
}
