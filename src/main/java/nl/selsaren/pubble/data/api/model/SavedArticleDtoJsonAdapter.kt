/*
 * Reads and writes SavedArticleDto as a JSON object with the keys articleId, articleType,
 * savedDateTime and article. Moshi supplies one delegate adapter per field type at construction.
 * fromJson collects each recognised key into a local, ignores unknown keys, and checks the
 * required fields only after the object closes. toJson writes all four keys in a fixed order.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavedArticleDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SavedArticleDto>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("articleId", "articleType", "savedDateTime", "article")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "articleId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "articleType")

  /**
   * This is the same String lookup as stringAdapter, but it is typed nullable so a null
   * savedDateTime passes through unchecked.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "savedDateTime")

  private val articleAdapter: JsonAdapter<ArticleDto?> = moshi.adapter(ArticleDto::class.java,
      emptySet(), "article")

  override fun fromJson(reader: JsonReader): SavedArticleDto {
    var articleId: Int? = null
    var articleType: String? = null
    var savedDateTime: String? = null
    var article: ArticleDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required field throws at once, while a key that never appears is
          // caught by missingProperty when the DTO is built. If a key repeats, the last value
          // wins.
          articleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleId",
              "articleId", reader)
        }
        1 -> {
          articleType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleType",
              "articleType", reader)
        }
        2 -> {
          savedDateTime = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          // A null or missing article leaves the field null; when present, its contents are parsed
          // by whatever adapter Moshi resolved for ArticleDto.
          article = articleAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return SavedArticleDto(
        articleId = articleId ?: throw Util.missingProperty("articleId", "articleId", reader),
        articleType = articleType ?: throw Util.missingProperty("articleType", "articleType",
            reader),
        savedDateTime = savedDateTime,
        article = article
    )
  }

  override fun toJson(writer: JsonWriter, value: SavedArticleDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articleId")
    intAdapter.toJson(writer, value.articleId)
    writer.name("articleType")
    stringAdapter.toJson(writer, value.articleType)
    writer.name("savedDateTime")
    nullableStringAdapter.toJson(writer, value.savedDateTime)
    writer.name("article")
    articleAdapter.toJson(writer, value.article)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SavedArticleDto").append(')')
    }
}
