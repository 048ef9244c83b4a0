/*
 * Turns the top-level app configuration JSON into an AppConfigurationDto and back. Each of the
 * five nested sections goes to the adapter that Moshi provides for that section's type. All five
 * sections are required: a JSON null fails while the keys are being read, and a missing key fails
 * once the object ends. Unknown keys are skipped when reading. The myNewsfeedConfiguration JSON
 * key is bound to the myNewsConfiguration property in both directions.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class AppConfigurationDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppConfigurationDto>() {
  /**
   * Indexes 0 to 4 correspond to the when branches in fromJson; index 4, myNewsfeedConfiguration,
   * fills the myNewsConfiguration property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("regionsConfiguration",
      "menuConfiguration", "apiConfiguration", "cookieWallConfiguration", "myNewsfeedConfiguration")

  private val regionsConfigurationAdapter: JsonAdapter<RegionsConfigurationDto> =
      moshi.adapter(RegionsConfigurationDto::class.java, emptySet(), "regionsConfiguration")

  private val menuConfigurationAdapter: JsonAdapter<MenuConfigurationDto> =
      moshi.adapter(MenuConfigurationDto::class.java, emptySet(), "menuConfiguration")

  private val apiConfigurationAdapter: JsonAdapter<ApiConfigurationDto> =
      moshi.adapter(ApiConfigurationDto::class.java, emptySet(), "apiConfiguration")

  private val cookieWallConfigurationAdapter: JsonAdapter<CookieWallConfigurationDto> =
      moshi.adapter(CookieWallConfigurationDto::class.java, emptySet(), "cookieWallConfiguration")

  /**
   * The last argument is the Kotlin property name, not the JSON key that is read and written.
   */
  private val myNewsConfigurationAdapter: JsonAdapter<MyNewsConfigurationDto> =
      moshi.adapter(MyNewsConfigurationDto::class.java, emptySet(), "myNewsConfiguration")

  /**
   * 21 characters of prefix, 19 of name and 1 closing parenthesis make 41.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AppConfigurationDto").append(')')
    }

  override fun fromJson(reader: JsonReader): AppConfigurationDto {
    var regionsConfiguration: RegionsConfigurationDto? = null
    var menuConfiguration: MenuConfigurationDto? = null
    var apiConfiguration: ApiConfigurationDto? = null
    var cookieWallConfiguration: CookieWallConfigurationDto? = null
    var myNewsConfiguration: MyNewsConfigurationDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each nested section is decoded in full by its own adapter before the loop moves to the
      // next key; a repeated key replaces the earlier section.
      when (reader.selectName(options)) {
        0 -> regionsConfiguration =
            regionsConfigurationAdapter.fromJson(reader) ?: throw unexpectedNull("regionsConfiguration", "regionsConfiguration", reader)
        1 -> menuConfiguration =
            menuConfigurationAdapter.fromJson(reader) ?: throw unexpectedNull("menuConfiguration", "menuConfiguration", reader)
        2 -> apiConfiguration =
            apiConfigurationAdapter.fromJson(reader) ?: throw unexpectedNull("apiConfiguration", "apiConfiguration", reader)
        3 -> cookieWallConfiguration =
            cookieWallConfigurationAdapter.fromJson(reader) ?: throw unexpectedNull("cookieWallConfiguration", "cookieWallConfiguration", reader)
        // unexpectedNull receives the property name first and the JSON key second, so its message
        // can mention both.
        4 -> myNewsConfiguration =
            myNewsConfigurationAdapter.fromJson(reader) ?: throw unexpectedNull("myNewsConfiguration", "myNewsfeedConfiguration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction takes place only after endObject, so every key in the object has been seen
    // before any missing section is reported.
    return AppConfigurationDto(
        regionsConfiguration = regionsConfiguration ?: throw missingProperty("regionsConfiguration",
            "regionsConfiguration", reader),
        menuConfiguration = menuConfiguration ?: throw missingProperty("menuConfiguration",
            "menuConfiguration", reader),
        apiConfiguration = apiConfiguration ?: throw missingProperty("apiConfiguration",
            "apiConfiguration", reader),
        cookieWallConfiguration = cookieWallConfiguration ?: throw missingProperty("cookieWallConfiguration", "cookieWallConfiguration", reader),
        myNewsConfiguration = myNewsConfiguration ?: throw missingProperty("myNewsConfiguration",
            "myNewsfeedConfiguration", reader)
    )
  }

  /**
   * The writer receives the sections in the same order as the options list.
   */
  override fun toJson(writer: JsonWriter, value_: AppConfigurationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("regionsConfiguration")
    regionsConfigurationAdapter.toJson(writer, value_.regionsConfiguration)
    writer.name("menuConfiguration")
    menuConfigurationAdapter.toJson(writer, value_.menuConfiguration)
    writer.name("apiConfiguration")
    apiConfigurationAdapter.toJson(writer, value_.apiConfiguration)
    writer.name("cookieWallConfiguration")
    cookieWallConfigurationAdapter.toJson(writer, value_.cookieWallConfiguration)
    // The output uses the JSON key rather than the property name, so what is written here reads
    // back through index 4.
    writer.name("myNewsfeedConfiguration")
    myNewsConfigurationAdapter.toJson(writer, value_.myNewsConfiguration)
    writer.endObject()
  }
}
