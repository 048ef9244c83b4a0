package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class IssuePackageMetaDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IssuePackageMetaDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "hasNoType", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasNoType")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): IssuePackageMetaDto {
        var id_: String? = null
        var hasNoType_: Boolean? = null
        var type_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> hasNoType_ = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasNoType", "hasNoType", reader)
                2 -> type_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IssuePackageMetaDto(
            id = id_ ?: throw missingProperty("id", "id", reader),
            hasNoType = hasNoType_ ?: throw missingProperty("hasNoType", "hasNoType", reader),
            type = type_,
        )
    }

    override fun toJson(writer: JsonWriter, value_: IssuePackageMetaDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("hasNoType")
        booleanAdapter.toJson(writer, value_.hasNoType)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    public override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(IssuePackageMetaDto)") }
}
