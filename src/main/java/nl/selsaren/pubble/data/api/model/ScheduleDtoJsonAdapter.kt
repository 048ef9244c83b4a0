/*
 * Reads and writes ScheduleDto as a JSON object with a required "startDate" and an optional
 * "endDate", both strings. fromJson records each recognised key, skips the others, and checks
 * startDate only after the object ends. toJson writes both keys in a fixed order.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScheduleDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate")

  private val startDateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "startDate")

  /**
   * This is the same String lookup as startDateAdapter, but typed nullable so that endDate may be
   * null or absent.
   */
  private val nullableEndDateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "endDate")

  override fun fromJson(reader: JsonReader): ScheduleDto {
    var startDate: String? = null
    var endDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null startDate throws here, and an absent one throws during construction
          // below. For {"endDate":"x"} the loop finishes and then missingProperty fires.
          startDate = startDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
              "startDate", reader)
        }
        1 -> {
          endDate = nullableEndDateAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return ScheduleDto(
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate = endDate
    )
  }

  override fun toJson(writer: JsonWriter, value: ScheduleDto?) {
    // Callers that may hold a null value must wrap this adapter with nullSafe(), as the message
    // says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startDate")
    startDateAdapter.toJson(writer, value.startDate)
    writer.name("endDate")
    nullableEndDateAdapter.toJson(writer, value.endDate)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ScheduleDto").append(')')
    }
}
