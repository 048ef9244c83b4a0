/*
 * Groups the regions, menu, API, cookie-wall and my-news settings into one immutable configuration
 * value.
 */
package app.config

data class AppConfiguration(
    val regionsConfiguration: RegionsConfiguration,
    val menuConfiguration: MenuConfigurationDomain,
    val apiConfiguration: ApiConfiguration,
    val cookieWallConfiguration: CookieWallConfigurationDomain,
    val myNewsConfiguration: MyNewsConfiguration,
)
