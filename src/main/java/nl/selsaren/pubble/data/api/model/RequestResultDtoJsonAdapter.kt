/*
 * Reads and writes RequestResultDto as a JSON object whose "message" key maps to errorMessage and
 * "isSuccessful" to isSuccess. Both delegate adapters are fetched from Moshi once, at
 * construction, and are shared by reading and writing. fromJson scans the object in a single pass
 * and then builds the DTO, while toJson writes both keys in the same fixed order.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestResultDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RequestResultDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "isSuccessful")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorMessage")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isSuccess")

  override fun fromJson(reader: JsonReader): RequestResultDto {
    var errorMessage: String? = null
    var isSuccess: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "message", 1 for "isSuccessful" and -1 for any other key; an
      // unknown key needs both its name and its value skipped so the reader stays aligned.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          errorMessage = stringAdapter.fromJson(reader)
        }
        1 -> {
          isSuccess = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isSuccess", "isSuccessful", reader)
        }
      }
    }
    reader.endObject()
    // An explicit null isSuccessful fails while reading, and a missing one fails here; a missing
    // message simply stays null.
    return RequestResultDto(
        errorMessage = errorMessage,
        isSuccess = isSuccess ?: throw Util.missingProperty("isSuccess", "isSuccessful", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RequestResultDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.errorMessage)
    writer.name("isSuccessful")
    booleanAdapter.toJson(writer, value.isSuccess)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RequestResultDto").append(')')
    }
}
