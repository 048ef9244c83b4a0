/*
 * Reads and writes IssuePackageMetaDto as a JSON object in which only id and hasNoType are
 * required. Four adapters from Moshi serve the seven properties. type, notAuthorizedReason and
 * downloadUrl share the nullable String adapter, and available and isAuthorized share the nullable
 * Boolean adapter. fromJson fills its locals in any key order, skips unknown keys and checks the
 * two required fields once the object has ended.
 */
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
    /**
     * selectName returns a name's index in this list, which matches branches 0 to 6 in fromJson,
     * so the order here and there must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "hasNoType", "type", "available", "isAuthorized", "notAuthorizedReason", "downloadUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Boolean::class.java is the primitive boolean type, used for the required hasNoType.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasNoType")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * javaObjectType requests the boxed Boolean, which passes a JSON null through, so available
     * and isAuthorized can each be true, false or null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "available")

    override fun fromJson(reader: JsonReader): IssuePackageMetaDto {
        var id_: String? = null
        var hasNoType_: Boolean? = null
        var type_: String? = null
        var available_: Boolean? = null
        var isAuthorized_: Boolean? = null
        var notAuthorizedReason_: String? = null
        var downloadUrl_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An id sent as a JSON number, such as 7, is read by the String adapter as the
                // string "7".
                0 -> id_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> hasNoType_ = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasNoType", "hasNoType", reader)
                2 -> type_ = nullableStringAdapter.fromJson(reader)
                3 -> available_ = nullableBooleanAdapter.fromJson(reader)
                4 -> isAuthorized_ = nullableBooleanAdapter.fromJson(reader)
                5 -> notAuthorizedReason_ = nullableStringAdapter.fromJson(reader)
                6 -> downloadUrl_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent optional fields are passed as null, which is also their constructor default. For
        // example, {"id": "a", "hasNoType": true} gives a DTO with only those two set and every
        // other field null.
        return IssuePackageMetaDto(
            id = id_ ?: throw missingProperty("id", "id", reader),
            hasNoType = hasNoType_ ?: throw missingProperty("hasNoType", "hasNoType", reader),
            type = type_,
            available = available_,
            isAuthorized = isAuthorized_,
            notAuthorizedReason = notAuthorizedReason_,
            downloadUrl = downloadUrl_,
        )
    }

    /**
     * All seven names are written in declaration order. Null optional fields go to the writer,
     * whose serializeNulls setting decides whether they appear.
     */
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
        writer.name("available")
        nullableBooleanAdapter.toJson(writer, value_.available)
        writer.name("isAuthorized")
        nullableBooleanAdapter.toJson(writer, value_.isAuthorized)
        writer.name("notAuthorizedReason")
        nullableStringAdapter.toJson(writer, value_.notAuthorizedReason)
        writer.name("downloadUrl")
        nullableStringAdapter.toJson(writer, value_.downloadUrl)
        writer.endObject()
    }

    /**
     * The capacity of 41 is 21 + 19 + 1 characters.
     */
    public override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(IssuePackageMetaDto)") }
}
