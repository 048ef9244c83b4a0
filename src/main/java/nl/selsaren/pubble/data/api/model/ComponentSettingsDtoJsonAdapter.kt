/*
 * Converts between a JSON object and ComponentSettingsDto, a component's layout settings of
 * thirteen fields. Only three adapters are needed: a non-null string adapter for type, a nullable
 * string adapter shared by the other eleven string fields, and a nullable Int adapter for
 * numberOfArticles. fromJson matches names through the option table into holders and builds the
 * DTO after endObject. Only type is required; every other field may be null or absent. toJson
 * writes all thirteen keys in declaration order.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ComponentSettingsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ComponentSettingsDto>() {
    /**
     * selectName returns the position 0 to 12 of the matched name; these numbers must stay aligned
     * with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "cellType", "sectionTitle", "pagePath", "backgroundColor", "foregroundColor", "borderPosition", "numberOfArticles", "appStyle", "displayType", "loadMoreToken", "adUnitId", "adSize")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * This adapter is shared by eleven fields, from cellType to adSize, though only cellType is
     * named in the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cellType")
    /**
     * javaObjectType requests the boxed Integer adapter, whose type allows null, so
     * numberOfArticles can be absent or null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "numberOfArticles")

    override fun fromJson(reader: JsonReader): ComponentSettingsDto {
        // All holders start null. type_ is the only one that must be filled before the DTO is
        // built.
        var type_: String? = null
        var cellType_: String? = null
        var sectionTitle_: String? = null
        var pagePath_: String? = null
        var backgroundColor_: String? = null
        var foregroundColor_: String? = null
        var borderPosition_: String? = null
        var numberOfArticles_: Int? = null
        var appStyle_: String? = null
        var displayType_: String? = null
        var loadMoreToken_: String? = null
        var adUnitId_: String? = null
        var adSize_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // type is the only field whose null value is rejected.
                0 -> type_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                1 -> cellType_ = nullableStringAdapter.fromJson(reader)
                2 -> sectionTitle_ = nullableStringAdapter.fromJson(reader)
                3 -> pagePath_ = nullableStringAdapter.fromJson(reader)
                4 -> backgroundColor_ = nullableStringAdapter.fromJson(reader)
                5 -> foregroundColor_ = nullableStringAdapter.fromJson(reader)
                6 -> borderPosition_ = nullableStringAdapter.fromJson(reader)
                // A JSON null or a missing key leaves numberOfArticles null rather than 0.
                7 -> numberOfArticles_ = nullableIntAdapter.fromJson(reader)
                8 -> appStyle_ = nullableStringAdapter.fromJson(reader)
                9 -> displayType_ = nullableStringAdapter.fromJson(reader)
                // The token is kept as the given string; this adapter does not look inside it.
                10 -> loadMoreToken_ = nullableStringAdapter.fromJson(reader)
                11 -> adUnitId_ = nullableStringAdapter.fromJson(reader)
                12 -> adSize_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names and their values, however deeply nested, are skipped, so new
                    // server fields do not break decoding.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"type":"x","extra":1} produces type "x", skips extra, and leaves the other
        // twelve fields null. An object without type throws missingProperty.
        return ComponentSettingsDto(
            type = type_ ?: throw missingProperty("type", "type", reader),
            cellType = cellType_,
            sectionTitle = sectionTitle_,
            pagePath = pagePath_,
            backgroundColor = backgroundColor_,
            foregroundColor = foregroundColor_,
            borderPosition = borderPosition_,
            numberOfArticles = numberOfArticles_,
            appStyle = appStyle_,
            displayType = displayType_,
            loadMoreToken = loadMoreToken_,
            adUnitId = adUnitId_,
            adSize = adSize_,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ComponentSettingsDto?) {
        // A null DTO is rejected; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("cellType")
        nullableStringAdapter.toJson(writer, value_.cellType)
        writer.name("sectionTitle")
        nullableStringAdapter.toJson(writer, value_.sectionTitle)
        writer.name("pagePath")
        nullableStringAdapter.toJson(writer, value_.pagePath)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("foregroundColor")
        nullableStringAdapter.toJson(writer, value_.foregroundColor)
        writer.name("borderPosition")
        nullableStringAdapter.toJson(writer, value_.borderPosition)
        writer.name("numberOfArticles")
        // numberOfArticles is written through the nullable Int adapter, so a null count is passed
        // on as null.
        nullableIntAdapter.toJson(writer, value_.numberOfArticles)
        writer.name("appStyle")
        nullableStringAdapter.toJson(writer, value_.appStyle)
        writer.name("displayType")
        nullableStringAdapter.toJson(writer, value_.displayType)
        writer.name("loadMoreToken")
        nullableStringAdapter.toJson(writer, value_.loadMoreToken)
        writer.name("adUnitId")
        nullableStringAdapter.toJson(writer, value_.adUnitId)
        writer.name("adSize")
        nullableStringAdapter.toJson(writer, value_.adSize)
        writer.endObject()
    }

    /**
     * Returns a fixed label whose 42 characters equal the builder capacity.
     */
    public override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(ComponentSettingsDto)") }
}
