/*
 * Serializes ArticleDisplayDto as a JSON object with a single required boolean, isLiveArticle.
 * fromJson skips unknown keys and throws on a null or absent value. toJson writes the one key
 * using the same boolean adapter.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ArticleDisplayDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleDisplayDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isLiveArticle")

  /**
   * Using the primitive boolean type makes Moshi supply an adapter that produces a non-null
   * boolean.
   */
  private val isLiveArticleAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isLiveArticle")

  /**
   * The capacity is 21 + 17 + 1 = 39 characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ArticleDisplayDto").append(')')
    }

  override fun fromJson(reader: JsonReader): ArticleDisplayDto {
    var isLiveArticle: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, before the remaining keys are read.
        0 -> isLiveArticle = isLiveArticleAdapter.fromJson(reader) ?: throw unexpectedNull("isLiveArticle", "isLiveArticle", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without isLiveArticle, for example {}, reaches this point with a null local and
    // throws missingProperty.
    return ArticleDisplayDto(
        isLiveArticle = isLiveArticle ?: throw missingProperty("isLiveArticle", "isLiveArticle",
            reader)
    )
  }

  /**
   * Passing null throws; callers writing a nullable value need the nullSafe wrapper that the
   * message names.
   */
  override fun toJson(writer: JsonWriter, value_: ArticleDisplayDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isLiveArticle")
    isLiveArticleAdapter.toJson(writer, value_.isLiveArticle)
    writer.endObject()
  }
}
