/*
 * Reads and writes CustomerDto as a JSON object with an optional id and name. fromJson never fails
 * on a missing or null field, so {} gives CustomerDto(null, null), and unknown keys are skipped.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CustomerDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  /**
   * The boxed Integer type lets a JSON null through as null instead of failing.
   */
  private val idAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val nameAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Builds the same label from three pieces; the capacity of 33 is 21 + 11 + 1 characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CustomerDto").append(')')
    }

  override fun fromJson(reader: JsonReader): CustomerDto {
    var id: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> name = nameAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustomerDto(
        id = id,
        name = name
    )
  }

  /**
   * Both names are always written. A null id or name is handed to the writer, whose serializeNulls
   * setting decides whether it appears.
   */
  override fun toJson(writer: JsonWriter, value_: CustomerDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
