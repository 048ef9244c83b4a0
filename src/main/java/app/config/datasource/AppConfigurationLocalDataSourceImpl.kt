/*
 * Persists the app configuration in a DataStore holding a single AppConfigurationProto and exposes
 * the stored data to readers. Writing replaces the whole stored message with one built from the
 * domain AppConfiguration. Nullable strings are stored as empty strings, because protobuf fields
 * cannot hold null. Reading hands dataStore.data, the flow of stored messages, to a
 * PlaybackSource. AppConfigurationFlowMapper performs the reverse conversion from this proto,
 * turning empty URLs back into null.
 */
package app.config.datasource

import androidx.datastore.core.DataStore
import app.config.AppConfiguration
import app.playback.PlaybackSource
import app.mapping.toProto
import nl.selsaren.pubble.data.model.ApiConfigurationProto
import nl.selsaren.pubble.data.model.AppConfigurationProto
import nl.selsaren.pubble.data.model.ConsentItemProto
import nl.selsaren.pubble.data.model.CookieWallConfigurationProto
import nl.selsaren.pubble.data.model.MenuConfigurationProto
import nl.selsaren.pubble.data.model.MenuProto
import nl.selsaren.pubble.data.model.MyNewsConfigurationProto
import nl.selsaren.pubble.data.model.RegionProto
import nl.selsaren.pubble.data.model.RegionsConfigurationProto
import contracts.ItemSource

/**
 * The DataStore is the only storage here; every write and every read goes through it.
 */
class AppConfigurationLocalDataSourceImpl(
    private val dataStore: DataStore<AppConfigurationProto>,
) : ItemSource {

    /**
     * Nullable domain strings go through orEmpty because protobuf Java setters throw
     * NullPointerException on null; for example a cookie wall with title null is stored with title
     * "", and a region without websiteUrl is stored with "".
     */
    override suspend fun setAppConfiguration(appConfiguration: AppConfiguration) {
        // The transform ignores the current stored value and builds a complete new message, so any
        // field not set below falls back to its protobuf default on every write. updateData
        // suspends until the new message is persisted; if building it throws, the stored data
        // stays unchanged and the exception reaches the caller.
        dataStore.updateData { AppConfigurationProto.newBuilder()

            .setRegionsConfiguration(RegionsConfigurationProto.newBuilder()
                .addAllRegions(appConfiguration.regionsConfiguration.regions.map { region ->
                    RegionProto.newBuilder()
                        .setHeader(region.header)
                        .setName(region.name)
                        .setWebsiteUrl(region.websiteUrl.orEmpty())
                        .build()
                }).build())

            .setMenuConfiguration(MenuConfigurationProto.newBuilder()
                .addAllMenus(appConfiguration.menuConfiguration.menus.map { menu ->
                    MenuProto.newBuilder()
                        .setName(menu.name.orEmpty())
                        .addAllMenuItems(
                            toProto(menu.items)
                        )
                        .build()
                }).build())

             .setApiConfiguration(ApiConfigurationProto.newBuilder()
                 .setArticleRenderBaseUrl(appConfiguration.apiConfiguration.articleRenderBaseUrl)
                 .setWebsiteUrl(appConfiguration.apiConfiguration.websiteUrl.orEmpty())
                 .build())

             .setCookieWallConfiguration(CookieWallConfigurationProto.newBuilder()
                 .setIsEnabled(appConfiguration.cookieWallConfiguration.isEnabled)
                 .setTitle(appConfiguration.cookieWallConfiguration.title.orEmpty())
                 .setText(appConfiguration.cookieWallConfiguration.text.orEmpty())
                 .setVersion(appConfiguration.cookieWallConfiguration.version.orEmpty())
                 .addAllConsents(appConfiguration.cookieWallConfiguration.consents.map { consent ->
                     ConsentItemProto.newBuilder()
                         .setTitle(consent.title)
                         .setText(consent.text)
                         .setValue(consent.value)
                         .setIsOptional(consent.isOptional)
                         .build()
                 }).build())

             .setMyNewsConfiguration(MyNewsConfigurationProto.newBuilder()
                 .setSavedArticlesEnabled(appConfiguration.myNewsConfiguration.savedArticlesEnabled)
                 .setReadingHistoryEnabled(appConfiguration.myNewsConfiguration.readingHistoryEnabled)
                 .build())

             .build()
        }

    }

    /**
     * A collector of dataStore.data first receives the currently stored message and then each
     * later update written by setAppConfiguration.
     */
    override fun getSource(): PlaybackSource<AppConfigurationProto> = PlaybackSource(dataStore.data, 1)
}
