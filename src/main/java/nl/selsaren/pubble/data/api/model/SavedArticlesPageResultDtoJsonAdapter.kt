/*
 * Reads and writes SavedArticlesPageResultDto, a JSON object whose only recognised key is
 * "articles". The list itself is delegated to a Moshi adapter for List<SavedArticleDto>, and any
 * other key is skipped.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SavedArticlesPageResultDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SavedArticlesPageResultDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("articles")

  /**
   * The element type has to be given through Types.newParameterizedType, because List::class.java
   * alone would lose SavedArticleDto to erasure.
   */
  private val articleListAdapter: JsonAdapter<List<SavedArticleDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SavedArticleDto::class.java),
      emptySet(), "articles")

  override fun fromJson(reader: JsonReader): SavedArticlesPageResultDto {
    var articles: List<SavedArticleDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An absent or null "articles" leaves the list null rather than failing, which matches the
        // nullable property.
        0 -> articles = articleListAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return SavedArticlesPageResultDto(
        articles = articles
    )
  }

  override fun toJson(writer: JsonWriter, value: SavedArticlesPageResultDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articles")
    // A null list is handed to the delegate as it is.
    articleListAdapter.toJson(writer, value.articles)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SavedArticlesPageResultDto").append(')')
    }
}
