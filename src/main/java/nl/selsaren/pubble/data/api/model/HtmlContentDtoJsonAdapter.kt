/*
 * Reads and writes HtmlContentDto as a JSON object whose width and height are required integers
 * and whose four string fields are optional. Each property has its own adapter field, fetched from
 * Moshi at construction. As a result, imageUrl, thumbnailUrl, text and targetUrl each hold a
 * String adapter requested on its own. fromJson collects the values into nullable locals, skips
 * unknown keys and builds the DTO after the object closes.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class HtmlContentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HtmlContentDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "thumbnailUrl", "width", "height", "text", "targetUrl")

  private val imageUrlAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imageUrl")

  private val thumbnailUrlAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

  /**
   * javaPrimitiveType requests the primitive int adapter; width and height are the only required
   * fields.
   */
  private val widthAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "width")

  private val heightAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "height")

  private val textAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")

  private val targetUrlAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "targetUrl")

  /**
   * The capacity of 36 is the label's length: 21 + 14 + 1.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("HtmlContentDto").append(')')
    }

  override fun fromJson(reader: JsonReader): HtmlContentDto {
    var imageUrl: String? = null
    var thumbnailUrl: String? = null
    var width: Int? = null
    var height: Int? = null
    var text: String? = null
    var targetUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imageUrl = imageUrlAdapter.fromJson(reader)
        1 -> thumbnailUrl = thumbnailUrlAdapter.fromJson(reader)
        // An explicit null for width or height fails at once; an absent one fails only when the
        // DTO is built.
        2 -> width = widthAdapter.fromJson(reader) ?: throw unexpectedNull("width", "width", reader)
        3 -> height = heightAdapter.fromJson(reader) ?: throw unexpectedNull("height", "height", reader)
        4 -> text = textAdapter.fromJson(reader)
        5 -> targetUrl = targetUrlAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A display ad that lacks width, as in {"height": 250}, throws here, so no HtmlContentDto is
    // created with only part of its size.
    return HtmlContentDto(
        imageUrl = imageUrl,
        thumbnailUrl = thumbnailUrl,
        width = width ?: throw missingProperty("width", "width", reader),
        height = height ?: throw missingProperty("height", "height", reader),
        text = text,
        targetUrl = targetUrl
    )
  }

  /**
   * Writes all six names in declaration order. Null strings go to the writer, whose serializeNulls
   * setting decides whether they appear.
   */
  override fun toJson(writer: JsonWriter, value_: HtmlContentDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageUrl")
    imageUrlAdapter.toJson(writer, value_.imageUrl)
    writer.name("thumbnailUrl")
    thumbnailUrlAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("width")
    widthAdapter.toJson(writer, value_.width)
    writer.name("height")
    heightAdapter.toJson(writer, value_.height)
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("targetUrl")
    targetUrlAdapter.toJson(writer, value_.targetUrl)
    writer.endObject()
  }
}
