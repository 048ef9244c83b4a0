package nl.selsaren.pubble.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Reads and writes a value of no fixed type as its plain JSON form: maps, lists, strings, numbers,
 * booleans and null.
 */
class AnyJsonAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): Any? = reader.readJsonValue()

    @ToJson
    fun toJson(writer: JsonWriter, value: Any?) {
        writer.jsonValue(value)
    }
}
