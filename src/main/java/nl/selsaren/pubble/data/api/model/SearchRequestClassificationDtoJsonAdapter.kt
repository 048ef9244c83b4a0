/*
 * Reads and writes SearchRequestClassificationDto, mapping the JSON keys "id", "string" and
 * "classificationType" to id, name and classificationType. Because classificationType has a Kotlin
 * default, fromJson tracks in mask0 whether that key was read. If it was, fromJson calls the
 * primary constructor directly. Otherwise it reflectively invokes Kotlin's synthetic defaults
 * constructor so the default is applied. One String adapter serves both string fields, and toJson
 * always writes all three keys.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchRequestClassificationDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchRequestClassificationDto>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "string", "classificationType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Caches the reflective constructor lookup. Concurrent first calls may each look it up, and each
   * then stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SearchRequestClassificationDto>? = null

  override fun fromJson(reader: JsonReader): SearchRequestClassificationDto {
    var id: Int? = null
    var name: String? = null
    var classificationType: String? = null
    // Bit 2 is cleared once classificationType (the only parameter with a default) has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "string",
              reader)
        }
        2 -> {
          classificationType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("classificationType", "classificationType", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // The value -1 with bit 2 cleared is -5, which means classificationType was present and no
    // default is needed.
    if (mask0 == -5) {
      return SearchRequestClassificationDto(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "string", reader),
          classificationType = classificationType as String
      )
    }
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The synthetic constructor takes the three fields, then the int mask that says which
      // parameters to default, then the marker. For {"id":3,"string":"x"}, mask0 stays -1 so bit 2
      // is set, and classificationType is passed as null and becomes "ArticleCategory".
      localConstructor = SearchRequestClassificationDto::class.java.getDeclaredConstructor(
          Int::class.java, String::class.java, String::class.java, Integer::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        name ?: throw Util.missingProperty("name", "string", reader),
        classificationType, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: SearchRequestClassificationDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("string")
    stringAdapter.toJson(writer, value.name)
    writer.name("classificationType")
    stringAdapter.toJson(writer, value.classificationType)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SearchRequestClassificationDto").append(')')
    }
}
