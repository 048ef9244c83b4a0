/*
 * Converts between a JSON object and ArticleMetadataDto through Moshi. The constructor looks up
 * one adapter per distinct value type once, then reuses it. fromJson matches each name against a
 * fixed option table, keeps values in local holders and builds the DTO only after the closing
 * brace. toJson writes all six keys in a fixed order. Only accessLevel is required; display,
 * social, relatedArticles, redirectUrl and appWebViewUrl may be null or absent. Nested display,
 * social and article objects are decoded by adapters from the same Moshi instance.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ArticleMetadataDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleMetadataDto>() {
    /**
     * selectName returns a name's position in this list, or -1 for no match, so the order here
     * must match the when branches in fromJson: 0 is accessLevel and 5 is appWebViewUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessLevel", "display", "social", "relatedArticles", "redirectUrl", "appWebViewUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessLevel")
    private val nullableArticleDisplayDtoAdapter: JsonAdapter<ArticleDisplayDto?> = moshi.adapter(ArticleDisplayDto::class.java, emptySet(), "display")
    private val nullableSocialMetadataDtoAdapter: JsonAdapter<SocialMetadataDto?> = moshi.adapter(SocialMetadataDto::class.java, emptySet(), "social")
    private val nullableListArticleDtoAdapter: JsonAdapter<List<ArticleDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ArticleDto::class.java), emptySet(), "relatedArticles")
    /**
     * One adapter serves both redirectUrl and appWebViewUrl; the name given to the lookup is just
     * the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "redirectUrl")

    override fun fromJson(reader: JsonReader): ArticleMetadataDto {
        // Each holder starts null so that an absent key can be told apart from one that was read.
        // If a key appears twice, the later value overwrites the earlier one.
        var accessLevel_: String? = null
        var display_: ArticleDisplayDto? = null
        var social_: SocialMetadataDto? = null
        var relatedArticles_: List<ArticleDto>? = null
        var redirectUrl_: String? = null
        var appWebViewUrl_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null read for accessLevel is rejected at once, with both the property name and
                // the JSON name, so the required field is never stored as null.
                0 -> accessLevel_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accessLevel", "accessLevel", reader)
                1 -> display_ = nullableArticleDisplayDtoAdapter.fromJson(reader)
                2 -> social_ = nullableSocialMetadataDtoAdapter.fromJson(reader)
                3 -> relatedArticles_ = nullableListArticleDtoAdapter.fromJson(reader)
                4 -> redirectUrl_ = nullableStringAdapter.fromJson(reader)
                5 -> appWebViewUrl_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the next hasNext starts at the following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an input of {}, accessLevel_ is still null here, and missingProperty throws with the
        // reader's path. The five optional fields simply stay null.
        return ArticleMetadataDto(
            accessLevel = accessLevel_ ?: throw missingProperty("accessLevel", "accessLevel", reader),
            display = display_,
            social = social_,
            relatedArticles = relatedArticles_,
            redirectUrl = redirectUrl_,
            appWebViewUrl = appWebViewUrl_,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleMetadataDto?) {
        if (value_ == null) {
            // toJson refuses a null DTO; callers that need to write null wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessLevel")
        stringAdapter.toJson(writer, value_.accessLevel)
        writer.name("display")
        nullableArticleDisplayDtoAdapter.toJson(writer, value_.display)
        writer.name("social")
        nullableSocialMetadataDtoAdapter.toJson(writer, value_.social)
        writer.name("relatedArticles")
        nullableListArticleDtoAdapter.toJson(writer, value_.relatedArticles)
        writer.name("redirectUrl")
        nullableStringAdapter.toJson(writer, value_.redirectUrl)
        writer.name("appWebViewUrl")
        nullableStringAdapter.toJson(writer, value_.appWebViewUrl)
        writer.endObject()
    }

    /**
     * Returns a fixed label; the builder capacity of 40 equals its exact character count.
     */
    public override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(ArticleMetadataDto)") }
}
