/*
 * Reads and writes ApiConfigurationDto as a JSON object with two required string keys. A single
 * String adapter, fetched from Moshi at construction, handles both fields in both directions.
 * Unknown keys are skipped. A JSON null for either key fails immediately, while an absent key
 * fails after the object is closed.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ApiConfigurationDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiConfigurationDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("articleRenderBaseUrl",
      "websiteUrl")

  /**
   * This adapter also serves websiteUrl, since both fields are non-null strings.
   */
  private val articleRenderBaseUrlAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "articleRenderBaseUrl")

  /**
   * The capacity is 21 + 19 + 1 = 41 characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ApiConfigurationDto").append(')')
    }

  override fun fromJson(reader: JsonReader): ApiConfigurationDto {
    var articleRenderBaseUrl: String? = null
    var websiteUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> articleRenderBaseUrl = articleRenderBaseUrlAdapter.fromJson(reader) ?: throw unexpectedNull("articleRenderBaseUrl", "articleRenderBaseUrl", reader)
        // websiteUrl reuses the articleRenderBaseUrl adapter, but error messages still name
        // websiteUrl.
        1 -> websiteUrl = articleRenderBaseUrlAdapter.fromJson(reader) ?: throw unexpectedNull("websiteUrl",
            "websiteUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required, so an object such as {"websiteUrl": "x"} throws missingProperty
    // for articleRenderBaseUrl.
    return ApiConfigurationDto(
        articleRenderBaseUrl = articleRenderBaseUrl ?: throw missingProperty("articleRenderBaseUrl",
            "articleRenderBaseUrl", reader),
        websiteUrl = websiteUrl ?: throw missingProperty("websiteUrl", "websiteUrl", reader)
    )
  }

  /**
   * A null value is rejected with an exception instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ApiConfigurationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articleRenderBaseUrl")
    articleRenderBaseUrlAdapter.toJson(writer, value_.articleRenderBaseUrl)
    writer.name("websiteUrl")
    articleRenderBaseUrlAdapter.toJson(writer, value_.websiteUrl)
    writer.endObject()
  }
}
