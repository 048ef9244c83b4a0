/*
 * Converts MenuItemDto to and from JSON. name, path and sortOrder are required, while type, icon
 * and menuItems may be absent or null. The adapters created at construction cover every field
 * kind: nullable strings, required strings, an int, and a nullable list of MenuItemDto. A submenu
 * is therefore decoded by the same kind of adapter again, as deep as the JSON nests. Required
 * fields are checked twice: for null while reading, and for presence once the object is closed.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class MenuItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MenuItemDto>() {
    /**
     * The indexes 0 to 5 in fromJson follow this order, so adding a key means extending both this
     * list and the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "path", "icon", "sortOrder", "menuItems")

    /**
     * Shared by type and icon, the two optional strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Shared by the required name and path.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sortOrder")

    private val nullableListOfMenuItemDtoAdapter: JsonAdapter<List<MenuItemDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MenuItemDto::class.java), emptySet(), "menuItems")

    override fun fromJson(reader: JsonReader): MenuItemDto {
        var type_: String? = null
        var name_: String? = null
        var path_: String? = null
        var icon_: String? = null
        var sortOrder_: Int? = null
        var menuItems_: List<MenuItemDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type_ = nullableStringAdapter.fromJson(reader)
                1 -> name_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                2 -> path_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("path", "path", reader)
                3 -> icon_ = nullableStringAdapter.fromJson(reader)
                4 -> sortOrder_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("sortOrder", "sortOrder", reader)
                // A null or absent menuItems means no submenu and is kept as null rather than an
                // empty list; [] gives an empty list.
                5 -> menuItems_ = nullableListOfMenuItemDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"name":"Home","path":"/"}, the missing sortOrder throws here, even though both keys
        // that were present were read successfully.
        return MenuItemDto(
            type = type_,
            name = name_ ?: throw missingProperty("name", "name", reader),
            path = path_ ?: throw missingProperty("path", "path", reader),
            icon = icon_,
            sortOrder = sortOrder_ ?: throw missingProperty("sortOrder", "sortOrder", reader),
            menuItems = menuItems_,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MenuItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("sortOrder")
        intAdapter.toJson(writer, value_.sortOrder)
        writer.name("menuItems")
        nullableListOfMenuItemDtoAdapter.toJson(writer, value_.menuItems)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(MenuItemDto)"
}
