/*
 * Reads and writes AuthenticationResultDto. Two JSON keys differ from the Kotlin names: "message"
 * fills errorMessage and "isSuccessful" fills isSuccess. fromJson matches names through the option
 * table into nullable holders and builds the DTO once the object ends. toJson writes the four keys
 * in a fixed order. Only isSuccessful must be present and non-null; the message and both tokens
 * may be null or missing.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class AuthenticationResultDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthenticationResultDto>() {
    /**
     * Positions 0 to 3 here are the branch numbers in fromJson, so reordering this list changes
     * which field each value fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "isSuccessful", "accessToken", "refreshToken")

    /**
     * One adapter is shared by message, accessToken and refreshToken.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorMessage")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSuccess")

    override fun fromJson(reader: JsonReader): AuthenticationResultDto {
        var errorMessage_: String? = null
        // A nullable Boolean holder lets a missing isSuccessful be told apart from false.
        var isSuccess_: Boolean? = null
        var accessToken_: String? = null
        var refreshToken_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errorMessage_ = nullableStringAdapter.fromJson(reader)
                // unexpectedNull is given the property name and then the JSON name, so the error
                // names both isSuccess and isSuccessful.
                1 -> isSuccess_ = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isSuccess", "isSuccessful", reader)
                2 -> accessToken_ = nullableStringAdapter.fromJson(reader)
                3 -> refreshToken_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthenticationResultDto(
            errorMessage = errorMessage_,
            isSuccess = isSuccess_ ?: throw missingProperty("isSuccess", "isSuccessful", reader),
            accessToken = accessToken_,
            refreshToken = refreshToken_,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthenticationResultDto?) {
        if (value_ == null) {
            // A null DTO is rejected; wrap the adapter with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("isSuccessful")
        booleanAdapter.toJson(writer, value_.isSuccess)
        writer.name("accessToken")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }

    public override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(AuthenticationResultDto)") }
}
