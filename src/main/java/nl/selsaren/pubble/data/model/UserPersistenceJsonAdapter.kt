/*
 * Converts UserPersistence to and from JSON with Moshi, handing each property to an adapter for
 * its type that is fetched once from the Moshi instance at construction. Reading accepts the keys
 * in any order and collects them into local nullable variables. It builds the object only after
 * the whole JSON object has been consumed. Writing emits every key in a fixed order.
 */
package nl.selsaren.pubble.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

import nl.selsaren.pubble.data.api.model.AccountMetadataDto
import nl.selsaren.pubble.data.api.model.SubscriptionDto

internal class UserPersistenceJsonAdapter(moshi: Moshi) : JsonAdapter<UserPersistence>() {
  /**
   * The indexes returned by selectName follow this order, so the branches in fromJson must match
   * it. The accountMetadata property is read under the key metadata.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "firstName", "lastName", "metadata",
      "accessLevels", "subscriptions")

  /**
   * Long::class.javaPrimitiveType asks Moshi for the adapter of the primitive long type.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

  /**
   * The same adapter serves both firstName and lastName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val accountMetadataAdapter: JsonAdapter<AccountMetadataDto> =
      moshi.adapter(AccountMetadataDto::class.java, emptySet(), "accountMetadata")

  private val accessLevelsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "accessLevels")

  private val subscriptionsAdapter: JsonAdapter<List<SubscriptionDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionDto::class.java), emptySet(), "subscriptions")

  override fun toString(): String = "GeneratedJsonAdapter(UserPersistence)"

  override fun fromJson(reader: JsonReader): UserPersistence {
    var id: Long? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var accountMetadata: AccountMetadataDto? = null
    var accessLevels: List<String>? = null
    var subscriptions: List<SubscriptionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the JSON do
          // not fail the read.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required field throws at once, whereas a missing key is caught only
        // after the loop.
        0 -> id = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> email = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("email", "email", reader)
        // Optional fields stay null whether the key is absent or its value is null.
        2 -> firstName = nullableStringAdapter.fromJson(reader)
        3 -> lastName = nullableStringAdapter.fromJson(reader)
        4 -> accountMetadata = accountMetadataAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("accountMetadata", "metadata", reader)
        5 -> accessLevels = accessLevelsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("accessLevels", "accessLevels", reader)
        6 -> subscriptions = subscriptionsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // If a key appears twice, the later value wins, because each branch overwrites its variable.
    return UserPersistence(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        firstName = firstName,
        lastName = lastName,
        accountMetadata = accountMetadata ?: throw Util.missingProperty("accountMetadata", "metadata", reader),
        accessLevels = accessLevels ?: throw Util.missingProperty("accessLevels", "accessLevels", reader),
        subscriptions = subscriptions
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserPersistence?) {
    // A null value throws here rather than being written as JSON null.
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
    writer.name("metadata")
    accountMetadataAdapter.toJson(writer, value_.accountMetadata)
    writer.name("accessLevels")
    accessLevelsAdapter.toJson(writer, value_.accessLevels)
    writer.name("subscriptions")
    subscriptionsAdapter.toJson(writer, value_.subscriptions)
    writer.endObject()
  }
}
