/*
 * Supplies a paged flow of components for a page path. Each Pager load goes through
 * PageComponentsPagingSource, which applies visible to every page it loads. visible keeps
 * components whose display type is Any or matches the device configuration, then drops banners
 * whose ad provider is disabled.
 */
package app.repository2

import ads.AdConfigSource
import ads.AdProviderConfiguration
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.config.CellType
import app.config.Component
import app.config.ConsentConfig
import app.data.api.PubbleApi
import app.data2.StreamProvider
import kotlinx.coroutines.flow.Flow

/**
 * The pages' components from the API, less those meant for another kind of device and the ad
 * banners of a disabled ad provider.
 */
class ConfigHolder(
    private val api: PubbleApi,
    @JvmField val deviceConfiguration: AdConfigSource,
    @JvmField val adConfig: AdProviderConfiguration,
) : StreamProvider {

    override fun observeStream(path: String, type: CellType): Flow<PagingData<Component>> {
        // Builds a fresh paging source on each invalidation, with the same path, type and filter.
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { PageComponentsPagingSource(api, path, type, ::visible) }
        ).flow
    }

    private fun visible(components: List<Component>): List<Component> =
        components
            .filter {
                val displayType = it.componentSettings.displayType
                displayType == ConsentConfig.Any || displayType == deviceConfiguration.getConfig()
            }
            .filter {
                when (it.componentSettings.cellType) {
                    // Both AdMob and Ad Manager banners depend on the one isAdMobEnabled switch.
                    CellType.BannerAdMob, CellType.BannerAdManager -> adConfig.isAdMobEnabled
                    CellType.BannerOptOut -> adConfig.isOptOutEnabled
                    else -> true
                }
            }
}
