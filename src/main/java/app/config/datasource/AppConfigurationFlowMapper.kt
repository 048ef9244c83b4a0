/*
 * Adapts a flow of stored AppConfigurationProto messages into AppConfiguration domain objects by
 * acting as a FlowCollector between an upstream proto flow and a downstream domain collector. Each
 * received proto is converted section by section (regions, menus, API, cookie wall, my-news) and
 * forwarded at once, so the downstream sees one domain value per proto, in the same order. Empty
 * website URLs in the proto come out as null in the domain model.
 */
package app.config.datasource

import app.config.AppConfiguration
import app.config.ApiConfiguration
import app.config.ConsentItemDomain
import app.config.CookieWallConfigurationDomain
import app.config.MenuConfigurationDomain
import app.config.MenuDomain
import app.config.MyNewsConfiguration
import app.config.Region2
import app.config.RegionsConfiguration
import app.mapping.fromProto
import kotlinx.coroutines.flow.FlowCollector
import nl.selsaren.pubble.data.model.AppConfigurationProto

/**
 * Holds no state besides the downstream collector, so each emit is a self-contained conversion.
 */
class AppConfigurationFlowMapper<T>(
    private val downstream: FlowCollector<AppConfiguration>
) : FlowCollector<AppConfigurationProto> {

    override suspend fun emit(value: AppConfigurationProto) {

        // Protobuf string fields are never null and default to empty, so websiteUrl uses ifEmpty
        // to turn "" back into null: a region stored with websiteUrl "" maps to a Region2 with
        // websiteUrl null, while a non-empty URL passes through unchanged. Menu items are
        // converted one by one through the fromProto extension, keeping their order.
        val mapped = AppConfiguration(
            regionsConfiguration = RegionsConfiguration(
                regions = value.regionsConfiguration.regionsList.map { r ->
                    Region2(
                        name = r.name,
                        header = r.header,
                        websiteUrl = r.websiteUrl.ifEmpty { null }
                    )
                }
            ),
            menuConfiguration = MenuConfigurationDomain(
                menus = value.menuConfiguration.menusList.map { m ->
                    MenuDomain(
                        name = m.name,
                        items = m.menuItemsList.map { it.fromProto() }
                    )
                }
            ),
            apiConfiguration = ApiConfiguration(
                articleRenderBaseUrl = value.apiConfiguration.articleRenderBaseUrl,
                websiteUrl = value.apiConfiguration.websiteUrl.ifEmpty { null }
            ),
            cookieWallConfiguration = CookieWallConfigurationDomain(
                isEnabled = value.cookieWallConfiguration.isEnabled,
                title = value.cookieWallConfiguration.title,
                text = value.cookieWallConfiguration.text,
                version = value.cookieWallConfiguration.version,
                consents = value.cookieWallConfiguration.consentsList.map { c ->
                    ConsentItemDomain(
                        title = c.title, text = c.text, value = c.value, isOptional = c.isOptional
                    )
                }
            ),
            myNewsConfiguration = MyNewsConfiguration(
                readingHistoryEnabled = value.myNewsConfiguration.readingHistoryEnabled,
                savedArticlesEnabled = value.myNewsConfiguration.savedArticlesEnabled
            )
        )

        // emit suspends until the downstream collector has handled the value, so a slow consumer
        // also delays the next proto reaching this mapper.
        downstream.emit(mapped)
    }
}
