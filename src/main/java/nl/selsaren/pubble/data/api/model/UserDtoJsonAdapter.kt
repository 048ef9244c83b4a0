/*
 * Converts UserDto to and from JSON with seven keys. "id", "email", "metadata" and "accessLevels"
 * are required, and "firstName", "lastName" and "subscriptions" may be null or absent. The key
 * "metadata" fills the property accountMetadata, which the error messages list as property, then
 * key. Nested values are handed to their own adapters: AccountMetadataDto for metadata, a string
 * list for accessLevels and a SubscriptionDto list for subscriptions. A failure in any nested
 * object therefore aborts the whole user. fromJson gathers the keys in any order and checks the
 * required ones after endObject, and toJson writes them back under their JSON names.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class UserDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserDto>() {
    /**
     * The branch numbers in fromJson follow this order, so "metadata" is 4 and "subscriptions" is
     * 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "firstName", "lastName", "metadata", "accessLevels", "subscriptions")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")
    /**
     * Labelled with the property name accountMetadata, while the JSON key it reads is "metadata".
     */
    private val accountMetadataDtoAdapter: JsonAdapter<AccountMetadataDto> = moshi.adapter(AccountMetadataDto::class.java, emptySet(), "accountMetadata")
    /**
     * A required list, so an empty [] is accepted but null or absence throws.
     */
    private val listStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "accessLevels")
    /**
     * Typed nullable, so a missing or null "subscriptions" gives null, not an empty list.
     */
    private val nullableListSubscriptionDtoAdapter: JsonAdapter<List<SubscriptionDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionDto::class.java), emptySet(), "subscriptions")

    override fun fromJson(reader: JsonReader): UserDto {
        var id_: Long? = null
        var email_: String? = null
        var firstName_: String? = null
        var lastName_: String? = null
        var accountMetadata_: AccountMetadataDto? = null
        var accessLevels_: List<String>? = null
        var subscriptions_: List<SubscriptionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The id is read as a Long. Null here throws unexpectedNull for id.
                0 -> id_ = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> email_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader)
                2 -> firstName_ = nullableStringAdapter.fromJson(reader)
                3 -> lastName_ = nullableStringAdapter.fromJson(reader)
                // The message cites property accountMetadata and key metadata, so the key in the
                // error matches the wire JSON.
                4 -> accountMetadata_ = accountMetadataDtoAdapter.fromJson(reader) ?: throw unexpectedNull("accountMetadata", "metadata", reader)
                5 -> accessLevels_ = listStringAdapter.fromJson(reader) ?: throw unexpectedNull("accessLevels", "accessLevels", reader)
                // Each element goes through the SubscriptionDto adapter, which requires its own id
                // and isActive.
                6 -> subscriptions_ = nullableListSubscriptionDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":1,"email":"a@b","metadata":{...},"accessLevels":[]} gives null names and
        // null subscriptions. Leaving out "accessLevels" throws missingProperty.
        return UserDto(
            id = id_ ?: throw missingProperty("id", "id", reader),
            email = email_ ?: throw missingProperty("email", "email", reader),
            firstName = firstName_,
            lastName = lastName_,
            accountMetadata = accountMetadata_ ?: throw missingProperty("accountMetadata", "metadata", reader),
            accessLevels = accessLevels_ ?: throw missingProperty("accessLevels", "accessLevels", reader),
            subscriptions = subscriptions_,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        // accountMetadata is written back under "metadata", the key that fromJson reads.
        writer.name("metadata")
        accountMetadataDtoAdapter.toJson(writer, value_.accountMetadata)
        writer.name("accessLevels")
        listStringAdapter.toJson(writer, value_.accessLevels)
        writer.name("subscriptions")
        // A null subscriptions list is passed to the nullable adapter as it is.
        nullableListSubscriptionDtoAdapter.toJson(writer, value_.subscriptions)
        writer.endObject()
    }

    public override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(UserDto)") }
}
