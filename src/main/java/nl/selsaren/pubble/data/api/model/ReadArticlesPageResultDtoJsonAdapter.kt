/*
 * Converts ReadArticlesPageResultDto to and from a JSON object with one optional articles array.
 * fromJson skips unknown keys and delegates the array to a list adapter. toJson writes the list
 * back under articles.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ReadArticlesPageResultDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReadArticlesPageResultDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("articles")

    /**
     * Each element goes through the Moshi adapter for ReadArticleDto, so one element lacking
     * articleId or articleType fails the whole result.
     */
    private val articlesAdapter: JsonAdapter<List<ReadArticleDto>?> =
            moshi.adapter<List<ReadArticleDto>?>(Types.newParameterizedType(List::class.java,
            ReadArticleDto::class.java), emptySet(), "articles")

    override fun fromJson(reader: JsonReader): ReadArticlesPageResultDto {
        var articles: List<ReadArticleDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the list fields of the other page DTOs, a null value or a missing key is
                // allowed here and leaves articles as null.
                0 -> articles = articlesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with only unknown keys, or {}, still decodes, with articles null.
        return ReadArticlesPageResultDto(
            articles = articles
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReadArticlesPageResultDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articles")
        articlesAdapter.toJson(writer, value_.articles)
        writer.endObject()
    }

    public override fun toString(): String =
            buildString(47) { append("GeneratedJsonAdapter(ReadArticlesPageResultDto)") }
}
