/*
 * Converts ReadArticleDto to and from a JSON object with a required integer articleId, a required
 * articleType string and an optional nested article. fromJson reads keys in one pass into nullable
 * locals, each through its own adapter, and checks the required ones only after endObject. toJson
 * writes all three keys in declaration order.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ReadArticleDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReadArticleDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("articleId", "articleType",
            "article")

    /**
     * A JSON value that is not a whole number within Int range, such as 1.5, makes this adapter
     * throw.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "articleId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "articleType")

    private val articleAdapter: JsonAdapter<ArticleDto?> =
            moshi.adapter<ArticleDto?>(ArticleDto::class.java, emptySet(), "article")

    override fun fromJson(reader: JsonReader): ReadArticleDto {
        // The locals start as null so that, after the loop, null means the key was never seen.
        var articleId: Int? = null
        var articleType: String? = null
        var article: ArticleDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    articleId = intAdapter.fromJson(reader) ?: throw unexpectedNull("articleId",
                            "articleId", reader)
                }
                1 -> {
                    articleType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("articleType",
                            "articleType", reader)
                }
                // There is no null check here: a missing key and an explicit null both leave
                // article as null.
                2 -> article = articleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"articleId":7} reaches this point with articleType still null, so
        // missingProperty throws for articleType.
        return ReadArticleDto(
            articleId = articleId ?: throw missingProperty("articleId", "articleId", reader),
            articleType = articleType ?: throw missingProperty("articleType", "articleType", reader),
            article = article
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReadArticleDto?) {
        // A null root value is rejected; callers needing JSON null must use a null-safe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articleId")
        intAdapter.toJson(writer, value_.articleId)
        writer.name("articleType")
        stringAdapter.toJson(writer, value_.articleType)
        writer.name("article")
        articleAdapter.toJson(writer, value_.article)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(ReadArticleDto)") }
}
