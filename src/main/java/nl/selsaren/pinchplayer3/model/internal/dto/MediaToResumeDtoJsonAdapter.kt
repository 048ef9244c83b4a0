/*
 * Converts MediaToResumeDto to and from a JSON object with Moshi. The serialized keys are
 * current_item_id, current_item_index, position_ms and mediaIds. Reading collects each field into
 * a nullable local while scanning the object, and builds the DTO only after the object closes.
 * Writing emits the four keys in a fixed order. Each field is delegated to a per-type adapter
 * obtained from the Moshi instance passed to the constructor.
 */
package nl.selsaren.pinchplayer3.model.internal.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MediaToResumeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MediaToResumeDto>() {
  /**
   * selectName returns the position of the matched key in this list, so this order must match the
   * 0 to 3 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_item_id",
      "current_item_index", "position_ms", "mediaIds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "currentItemId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "currentItemIndex")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "positionMs")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "mediaIds")

  /**
   * The capacity of 38 equals the exact length of the built text: 21 + 16 + 1 characters.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MediaToResumeDto").append(')') }

  /**
   * For example,
   * {"current_item_id":"a","current_item_index":2,"position_ms":1500,"mediaIds":["a","b"]} yields
   * MediaToResumeDto("a", 2, 1500, ["a","b"]). If a key appears more than once, its last value
   * wins.
   */
  public override fun fromJson(reader: JsonReader): MediaToResumeDto {
    var _reader: JsonReader = reader
    var currentItemId: String? = null
    var currentItemIndex: Int? = null
    var positionMs: Long? = null
    var mediaIds: List<String>? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // An explicit JSON null for any known key fails at once with unexpectedNull, even though
        // the locals are nullable.
        0 -> currentItemId = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("currentItemId",
            "current_item_id", _reader)
        1 -> currentItemIndex = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("currentItemIndex",
            "current_item_index", _reader)
        2 -> positionMs = longAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("positionMs", "position_ms",
            _reader)
        3 -> mediaIds = listOfStringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("mediaIds", "mediaIds",
            _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // Unknown keys are consumed together with their whole value, so extra fields never break
          // parsing.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // A required key that never appeared leaves its local null, and missingProperty is thrown here
    // rather than when the key is scanned.
    return MediaToResumeDto(
        currentItemId = currentItemId ?: throw Util.missingProperty("currentItemId", "current_item_id", _reader),
        currentItemIndex = currentItemIndex ?: throw Util.missingProperty("currentItemIndex", "current_item_index",
            _reader),
        positionMs = positionMs ?: throw Util.missingProperty("positionMs", "position_ms", _reader),
        mediaIds = mediaIds ?: throw Util.missingProperty("mediaIds", "mediaIds", _reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: MediaToResumeDto?) {
    // Only non-null values can be written; a nullable DTO must go through nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_item_id")
    stringAdapter.toJson(writer, value.currentItemId)
    writer.name("current_item_index")
    intAdapter.toJson(writer, value.currentItemIndex)
    writer.name("position_ms")
    longAdapter.toJson(writer, value.positionMs)
    writer.name("mediaIds")
    listOfStringAdapter.toJson(writer, value.mediaIds)
    writer.endObject()
  }
}
