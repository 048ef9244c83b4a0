/*
 * Converts SearchResultDto to and from JSON with four keys. "keywords" may be absent or null,
 * while "totalCount", "facets" and "articles" are required. Each list is handed to its own Moshi
 * list adapter, so every SearchFacetDto and ArticleDto is parsed by that element type's adapter.
 * fromJson collects the keys in any order, skips unknown keys and validates the required ones once
 * the object is closed. toJson writes all four keys. totalCount is read as given and is never
 * checked against the length of articles.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class SearchResultDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchResultDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("keywords", "totalCount", "facets", "articles")

    /**
     * Only keywords uses the nullable adapter. A missing or null "keywords" both leave it null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "keywords")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalCount")
    /**
     * A failure in any facet element stops the whole result from parsing.
     */
    private val listSearchFacetDtoAdapter: JsonAdapter<List<SearchFacetDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, SearchFacetDto::class.java), emptySet(), "facets")
    private val listArticleDtoAdapter: JsonAdapter<List<ArticleDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, ArticleDto::class.java), emptySet(), "articles")

    override fun fromJson(reader: JsonReader): SearchResultDto {
        var keywords_: String? = null
        var totalCount_: Int? = null
        var facets_: List<SearchFacetDto>? = null
        var articles_: List<ArticleDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> keywords_ = nullableStringAdapter.fromJson(reader)
                // A JSON null throws. A value that is not a whole number within Int range makes
                // the reader fail.
                1 -> totalCount_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalCount", "totalCount", reader)
                // An empty facets array is valid. Only null or an absent key is rejected.
                2 -> facets_ = listSearchFacetDtoAdapter.fromJson(reader) ?: throw unexpectedNull("facets", "facets", reader)
                3 -> articles_ = listArticleDtoAdapter.fromJson(reader) ?: throw unexpectedNull("articles", "articles", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"totalCount":57,"facets":[],"articles":[{...}]} yields keywords null and
        // totalCount 57 with one article, even though 57 and 1 differ.
        return SearchResultDto(
            keywords = keywords_,
            totalCount = totalCount_ ?: throw missingProperty("totalCount", "totalCount", reader),
            facets = facets_ ?: throw missingProperty("facets", "facets", reader),
            articles = articles_ ?: throw missingProperty("articles", "articles", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchResultDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the options order, and keywords goes through the nullable
        // adapter.
        writer.beginObject()
        writer.name("keywords")
        nullableStringAdapter.toJson(writer, value_.keywords)
        writer.name("totalCount")
        intAdapter.toJson(writer, value_.totalCount)
        writer.name("facets")
        listSearchFacetDtoAdapter.toJson(writer, value_.facets)
        writer.name("articles")
        listArticleDtoAdapter.toJson(writer, value_.articles)
        writer.endObject()
    }

    public override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(SearchResultDto)") }
}
