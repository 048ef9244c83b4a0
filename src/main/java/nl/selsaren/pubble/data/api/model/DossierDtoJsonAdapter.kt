/*
 * Reads and writes DossierDto as a JSON object in which id and name are required and key and
 * pageNumber are optional strings. The adapters come from Moshi once, at construction, and key and
 * pageNumber share the nullable String adapter. fromJson fills its locals in any key order and
 * checks the required ones only after endObject.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class DossierDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DossierDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "key", "pageNumber")

    /**
     * Int::class.java is the primitive int type, so a JSON null for id is refused rather than
     * passed on.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): DossierDto {
        var id_: Int? = null
        var name_: String? = null
        var key_: String? = null
        var pageNumber_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                2 -> key_ = nullableStringAdapter.fromJson(reader)
                // pageNumber is a string in the DTO, so a JSON number such as 12 is read as "12".
                3 -> pageNumber_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id or name throws here, even when the optional fields parsed without error.
        return DossierDto(
            id = id_ ?: throw missingProperty("id", "id", reader),
            name = name_ ?: throw missingProperty("name", "name", reader),
            key = key_,
            pageNumber = pageNumber_,
        )
    }

    override fun toJson(writer: JsonWriter, value_: DossierDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("pageNumber")
        nullableStringAdapter.toJson(writer, value_.pageNumber)
        writer.endObject()
    }

    /**
     * The capacity of 32 is 21 + 10 + 1 characters.
     */
    public override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(DossierDto)") }
}
