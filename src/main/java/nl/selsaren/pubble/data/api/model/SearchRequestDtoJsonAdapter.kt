/*
 * Converts SearchRequestDto to and from JSON whose keys differ from the property names: "keywords"
 * is keyword, "take" is limit and "skip" is offset, while "classifications" keeps its name.
 * fromJson fills four locals, skips unknown keys and requires all four after the object closes.
 * toJson writes the JSON key names again, so a round trip keeps the wire names. Error messages
 * pass the property name first and the JSON key second.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SearchRequestDto>() {
  /**
   * Index order: keywords 0, classifications 1, take 2, skip 3.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("keywords", "classifications", "take", "skip")

  /**
   * The label "keyword" is the property name, not the JSON key "keywords".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "keyword")

  private val listOfSearchRequestClassificationDtoAdapter:
      JsonAdapter<List<SearchRequestClassificationDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SearchRequestClassificationDto::class.java), emptySet(), "classifications")

  /**
   * Shared by limit and offset, which must both be whole numbers in Int range.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "limit")

  override fun fromJson(reader: JsonReader): SearchRequestDto {
    var keyword: String? = null
    var classifications: List<SearchRequestClassificationDto>? = null
    var limit: Int? = null
    var offset: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A null under "keywords" throws, and the message cites property keyword and key keywords.
        0 -> keyword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyword",
            "keywords", reader)
        1 -> classifications = listOfSearchRequestClassificationDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("classifications", "classifications", reader)
        2 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "take",
            reader)
        3 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "skip",
            reader)
      }
    }
    reader.endObject()
    // Example: {"keywords":"rain","classifications":[],"take":20,"skip":40} gives keyword "rain",
    // no classifications, limit 20 and offset 40. Leaving out "skip" throws missingProperty for
    // offset.
    return SearchRequestDto(
        keyword = keyword ?: throw Util.missingProperty("keyword", "keywords", reader),
        classifications = classifications ?: throw Util.missingProperty("classifications",
            "classifications", reader),
        limit = limit ?: throw Util.missingProperty("limit", "take", reader),
        offset = offset ?: throw Util.missingProperty("offset", "skip", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // limit and offset go out under "take" and "skip", the same keys that fromJson reads.
    writer.name("keywords")
    stringAdapter.toJson(writer, value.keyword)
    writer.name("classifications")
    listOfSearchRequestClassificationDtoAdapter.toJson(writer, value.classifications)
    writer.name("take")
    intAdapter.toJson(writer, value.limit)
    writer.name("skip")
    intAdapter.toJson(writer, value.offset)
    writer.endObject()
  }

  /**
   * 38 is 21 + 16 + 1, the length of the three appended pieces.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SearchRequestDto").append(')')
    }
}
