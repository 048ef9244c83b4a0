/*
 * Converts between a JSON object and ClassificationDto. Adapters for strings, the Int, the dossier
 * list and booleans are looked up once in the constructor. fromJson matches the eight names
 * through the option table, collects values in nullable holders and builds the DTO after
 * endObject. toJson writes every key in the same order. categoryId and the three flags
 * isHighlighted, isMainNewsItem and isBreakingNews are required and non-null. articleType,
 * category, dossiers and mainCategory may be null or absent.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ClassificationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClassificationDto>() {
    /**
     * selectName returns the matched name's position, 0 to 7, which must line up with the when
     * branches below; -1 means an unknown name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("articleType", "category", "categoryId", "dossiers", "isHighlighted", "isMainNewsItem", "isBreakingNews", "mainCategory")

    /**
     * One adapter is shared by articleType, category and mainCategory.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "articleType")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "categoryId")
    private val nullableListDossierDtoAdapter: JsonAdapter<List<DossierDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DossierDto::class.java), emptySet(), "dossiers")
    /**
     * One adapter is shared by all three flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isHighlighted")

    override fun fromJson(reader: JsonReader): ClassificationDto {
        var articleType_: String? = null
        var category_: String? = null
        // These holders are nullable so a required Int or Boolean that never appeared stays null,
        // rather than taking a default of 0 or false.
        var categoryId_: Int? = null
        var dossiers_: List<DossierDto>? = null
        var isHighlighted_: Boolean? = null
        var isMainNewsItem_: Boolean? = null
        var isBreakingNews_: Boolean? = null
        var mainCategory_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> articleType_ = nullableStringAdapter.fromJson(reader)
                1 -> category_ = nullableStringAdapter.fromJson(reader)
                // A JSON null for categoryId is rejected here instead of being stored.
                2 -> categoryId_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("categoryId", "categoryId", reader)
                3 -> dossiers_ = nullableListDossierDtoAdapter.fromJson(reader)
                // A null flag fails immediately; it is not read as false. The same holds for the
                // next two flags.
                4 -> isHighlighted_ = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isHighlighted", "isHighlighted", reader)
                5 -> isMainNewsItem_ = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isMainNewsItem", "isMainNewsItem", reader)
                6 -> isBreakingNews_ = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isBreakingNews", "isBreakingNews", reader)
                7 -> mainCategory_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value keeps the reader on the next name, whatever the
                    // nesting of the unknown entry.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in declaration order. For example,
        // {"categoryId":3,"isHighlighted":true,"isMainNewsItem":false} fails with missingProperty
        // for isBreakingNews, while the missing strings and dossiers become null.
        return ClassificationDto(
            articleType = articleType_,
            category = category_,
            categoryId = categoryId_ ?: throw missingProperty("categoryId", "categoryId", reader),
            dossiers = dossiers_,
            isHighlighted = isHighlighted_ ?: throw missingProperty("isHighlighted", "isHighlighted", reader),
            isMainNewsItem = isMainNewsItem_ ?: throw missingProperty("isMainNewsItem", "isMainNewsItem", reader),
            isBreakingNews = isBreakingNews_ ?: throw missingProperty("isBreakingNews", "isBreakingNews", reader),
            mainCategory = mainCategory_,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClassificationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articleType")
        nullableStringAdapter.toJson(writer, value_.articleType)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("categoryId")
        // Required values are written as plain values; only the nullable adapters can receive
        // null.
        intAdapter.toJson(writer, value_.categoryId)
        writer.name("dossiers")
        nullableListDossierDtoAdapter.toJson(writer, value_.dossiers)
        writer.name("isHighlighted")
        booleanAdapter.toJson(writer, value_.isHighlighted)
        writer.name("isMainNewsItem")
        booleanAdapter.toJson(writer, value_.isMainNewsItem)
        writer.name("isBreakingNews")
        booleanAdapter.toJson(writer, value_.isBreakingNews)
        writer.name("mainCategory")
        nullableStringAdapter.toJson(writer, value_.mainCategory)
        writer.endObject()
    }

    /**
     * Returns a fixed label; the capacity of 39 equals its exact length.
     */
    public override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(ClassificationDto)") }
}
