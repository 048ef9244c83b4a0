package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The myNewsConfiguration property maps to the JSON key myNewsfeedConfiguration, and every section
 * is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class AppConfigurationDto(
    @Json(name = "regionsConfiguration")val regionsConfiguration: RegionsConfigurationDto,
    @Json(name = "menuConfiguration")val menuConfiguration: MenuConfigurationDto,
    @Json(name = "apiConfiguration")val apiConfiguration: ApiConfigurationDto,
    @Json(name = "cookieWallConfiguration")val cookieWallConfiguration: CookieWallConfigurationDto,
    @Json(name = "myNewsfeedConfiguration")val myNewsConfiguration: MyNewsConfigurationDto,
)
