/*
 * Converts MoreArticlesDto, a page of articles plus an optional continuation token, to and from
 * JSON. articles is required and decoded through the List<ArticleDto> adapter from Moshi.
 * loadMoreToken uses a nullable string adapter, so an absent token and a null token both come out
 * as null. toJson writes articles first, then the token.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class MoreArticlesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MoreArticlesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("articles", "loadMoreToken")

    private val listArticleDtoAdapter: JsonAdapter<List<ArticleDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, ArticleDto::class.java), emptySet(), "articles")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "loadMoreToken")

    override fun fromJson(reader: JsonReader): MoreArticlesDto {
        var articles_: List<ArticleDto>? = null
        var loadMoreToken_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // [] is a valid list and yields no articles. JSON null throws here, and an absent
                // key throws later, after endObject.
                0 -> articles_ = listArticleDtoAdapter.fromJson(reader) ?: throw unexpectedNull("articles", "articles", reader)
                // After reading, a null token cannot be told apart from a missing one. For
                // {"articles":[]} the result is an empty list with loadMoreToken null.
                1 -> loadMoreToken_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MoreArticlesDto(
            articles = articles_ ?: throw missingProperty("articles", "articles", reader),
            loadMoreToken = loadMoreToken_,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MoreArticlesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articles")
        listArticleDtoAdapter.toJson(writer, value_.articles)
        writer.name("loadMoreToken")
        // Whether a null token appears in the output depends on the writer's serializeNulls
        // setting.
        nullableStringAdapter.toJson(writer, value_.loadMoreToken)
        writer.endObject()
    }

    public override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(MoreArticlesDto)") }
}
