/*
 * Converts JobOfferDto to and from a JSON object whose four keys, imageUrl, thumbnailUrl, text and
 * title, are all optional strings. One nullable string adapter per key is looked up from the given
 * Moshi when the adapter is built, and fromJson and toJson reuse these adapters on every call.
 * Reading never fails because a key is missing or null; that field simply stays null.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class JobOfferDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JobOfferDto>() {
  /**
   * Order matters here: selectName returns the position of the matched name in this list, so the
   * branches 0 to 3 in fromJson must line up with imageUrl, thumbnailUrl, text and title.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "thumbnailUrl", "text", "title")

  private val imageUrlAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imageUrl")

  private val thumbnailUrlAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

  private val textAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")

  private val titleAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("JobOfferDto").append(')')
    }

  override fun fromJson(reader: JsonReader): JobOfferDto {
    var imageUrl: String? = null
    var thumbnailUrl: String? = null
    var text: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order, and a repeated key overwrites the earlier value. For
      // {"title":"X","extra":1}, title matches 3 and extra gives -1 and is skipped, so only title
      // is set.
      when (reader.selectName(options)) {
        0 -> imageUrl = imageUrlAdapter.fromJson(reader)
        1 -> thumbnailUrl = thumbnailUrlAdapter.fromJson(reader)
        2 -> text = textAdapter.fromJson(reader)
        3 -> title = titleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JobOfferDto(
        imageUrl = imageUrl,
        thumbnailUrl = thumbnailUrl,
        text = text,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value_: JobOfferDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageUrl")
    imageUrlAdapter.toJson(writer, value_.imageUrl)
    writer.name("thumbnailUrl")
    thumbnailUrlAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
