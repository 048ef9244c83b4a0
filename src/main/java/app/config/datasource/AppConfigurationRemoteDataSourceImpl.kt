package app.config.datasource

import app.util.NetworkUtils
import app.logging.Logger2
import app.config.ApiConfiguration
import app.config.AppConfiguration
import app.config.ConsentItemDomain
import app.config.CookieWallConfigurationDomain
import app.config.MenuConfigurationDomain
import app.config.MenuDomain
import app.config.MyNewsConfiguration
import app.config.Region2
import app.config.RegionsConfiguration
import app.data.api.PubbleApi
import app.mapping.toDomain
import app.remote.AppConfigurationRemoteDataSource
import nl.selsaren.pubble.data.api.model.ApiConfigurationDto
import nl.selsaren.pubble.data.api.model.AppConfigurationDto
import nl.selsaren.pubble.data.api.model.CookieWallConfigurationDto
import nl.selsaren.pubble.data.api.model.MenuConfigurationDto
import nl.selsaren.pubble.data.api.model.MyNewsConfigurationDto
import nl.selsaren.pubble.data.api.model.RegionsConfigurationDto

/**
 * Holds only the API service, so each call is independent of earlier ones.
 */
class AppConfigurationRemoteDataSourceImpl(private val apiService: PubbleApi) :
    AppConfigurationRemoteDataSource {

    /**
     * region is forwarded to the API unchanged, null included.
     */
    override suspend fun fetchAppConfiguration(region: String?): Result<AppConfiguration> {
        // Any Throwable from the request is logged and returned as Result.failure after passing
        // through NetworkUtils.wrapNetworkError. The early return means none of the mapping below
        // runs for a failed request.
        val response: AppConfigurationDto = try {
            apiService.getAppConfiguration(region = region)
        } catch (e: Throwable) {
            Logger2.e(e, "An error occurred while getting the AppConfig")
            return Result.failure(NetworkUtils.wrapNetworkError(e))
        }

        // Each region's empty websiteUrl becomes null; for example a region DTO with websiteUrl ""
        // yields a Region2 with websiteUrl null.
        val apiRegionConfiguration: RegionsConfigurationDto = response.regionsConfiguration
        val regionConfiguration = RegionsConfiguration(
            regions = apiRegionConfiguration.regions.map { postDto ->
                Region2(
                    name = postDto.name,
                    header = postDto.header,
                    websiteUrl = postDto.websiteUrl.ifEmpty { null }
                )
            }
        )

        val apiMenuConfiguration: MenuConfigurationDto = response.menuConfiguration
        val menuConfiguration = MenuConfigurationDomain(
            menus = apiMenuConfiguration.menus.map { postDto ->
                MenuDomain(
                    name = postDto.name,

                    items = postDto.menuItems
                        .map { postMenuItem -> postMenuItem.toDomain() })

            }
        )

        // articleRenderBaseUrl is copied as is, while an empty websiteUrl becomes null, the same
        // rule used for regions.
        val apiApiConfiguration: ApiConfigurationDto = response.apiConfiguration
        val apiConfiguration = ApiConfiguration(
                articleRenderBaseUrl = apiApiConfiguration.articleRenderBaseUrl,
                websiteUrl = apiApiConfiguration.websiteUrl.ifEmpty { null }
        )

        // consents may be null in the response. The elvis operator turns that into an empty list,
        // so the domain model always gets a list, and a response without consents yields zero
        // ConsentItemDomain entries.
        val apiCookieWallConfiguration: CookieWallConfigurationDto = response.cookieWallConfiguration
        val cookieWallConfiguration = CookieWallConfigurationDomain(
            isEnabled = apiCookieWallConfiguration.isEnabled,
            title = apiCookieWallConfiguration.title,
            text = apiCookieWallConfiguration.text,
            version = apiCookieWallConfiguration.version,
            consents = (apiCookieWallConfiguration.consents ?: emptyList()).map{consentDto ->
                ConsentItemDomain(
                    title = consentDto.title,
                    text = consentDto.text,
                    value = consentDto.value,
                    isOptional = consentDto.isOptional
                )
            }
        )

        // Only the two feature flags are copied; they are passed by name, so their differing order
        // from the constructor does not matter.
        val apiMyNewsConfiguration: MyNewsConfigurationDto = response.myNewsConfiguration
        val myNewsConfiguration = MyNewsConfiguration(
            savedArticlesEnabled = apiMyNewsConfiguration.savedArticlesEnabled,
            readingHistoryEnabled = apiMyNewsConfiguration.readingHistoryEnabled
        )


        // The configuration is assembled only after every section is mapped. An exception thrown
        // during mapping is not caught in this method; it propagates to the caller instead of
        // producing a failed Result.
        val appConfiguration = AppConfiguration(
            regionsConfiguration = regionConfiguration,
            menuConfiguration = menuConfiguration,
            apiConfiguration = apiConfiguration,
            cookieWallConfiguration = cookieWallConfiguration,
            myNewsConfiguration = myNewsConfiguration
        )
        return Result.success(appConfiguration)
    }
}
