/*
 * Maps CredentialsDto to and from a JSON object in which every field is an optional string. One
 * nullable String adapter, taken from Moshi at construction, reads and writes all six properties.
 * fromJson accepts any subset of the keys, so {} yields a DTO with every field null. toJson writes
 * all six names in order and leaves the handling of nulls to the writer.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CredentialsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CredentialsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("loginId", "password", "grantType", "clientId", "subscriber", "refreshToken")

    /**
     * The label "loginId" names only the first property that uses this adapter. It also serves
     * password, grantType, clientId, subscriber and refreshToken, and it passes a JSON null
     * through as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "loginId")

    override fun fromJson(reader: JsonReader): CredentialsDto {
        var loginId_: String? = null
        var password_: String? = null
        var grantType_: String? = null
        var clientId_: String? = null
        var subscriber_: String? = null
        var refreshToken_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> loginId_ = nullableStringAdapter.fromJson(reader)
                1 -> password_ = nullableStringAdapter.fromJson(reader)
                2 -> grantType_ = nullableStringAdapter.fromJson(reader)
                3 -> clientId_ = nullableStringAdapter.fromJson(reader)
                4 -> subscriber_ = nullableStringAdapter.fromJson(reader)
                5 -> refreshToken_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is passed explicitly, so the constructor defaults are bypassed. Those
        // defaults are null too, so an absent key gives the same value either way.
        return CredentialsDto(
            loginId = loginId_,
            password = password_,
            grantType = grantType_,
            clientId = clientId_,
            subscriber = subscriber_,
            refreshToken = refreshToken_,
        )
    }

    /**
     * For a password login, grantType, subscriber and refreshToken are null. With the writer's
     * serializeNulls off those names are dropped; with it on they are sent as null.
     */
    override fun toJson(writer: JsonWriter, value_: CredentialsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loginId")
        nullableStringAdapter.toJson(writer, value_.loginId)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("grantType")
        nullableStringAdapter.toJson(writer, value_.grantType)
        writer.name("clientId")
        nullableStringAdapter.toJson(writer, value_.clientId)
        writer.name("subscriber")
        nullableStringAdapter.toJson(writer, value_.subscriber)
        writer.name("refreshToken")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }

    /**
     * The capacity of 36 matches the label: 21 + 14 + 1 characters.
     */
    public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(CredentialsDto)") }
}
