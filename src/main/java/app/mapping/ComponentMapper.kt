/*
 * Maps a component from the API model to the app's Component. Each enum-valued setting is matched
 * against the constant names of its enum; the article, ad and dossier contents are mapped item by
 * item.
 */
package app.mapping

import app.config.AppStyle
import app.config.CellType
import app.config.Component
import app.config.ComponentContents
import app.config.ComponentSettings
import app.config.ComponentType
import app.config.ConsentConfig
import app.config.Dossier
import nl.selsaren.pubble.data.api.model.ComponentDto
import util.ArticleMapper

/**
 * A component whose type or cell type the app does not know gives null. A missing display type
 * reads as Any.
 */
fun ComponentDto.toComponent(): Component? {
    val settings = componentSettings
    // The match is exact and case-sensitive, so a type that differs from a constant name only in
    // case also drops the whole component.
    val type = ComponentType.entries.firstOrNull { it.name == settings.type } ?: return null
    // Cell type is matched the same way and drops the component when no constant has that exact
    // name.
    val cellType = CellType.entries.firstOrNull { it.name == settings.cellType } ?: return null
    // Unlike type and cell type, an unmatched app style becomes null rather than dropping the
    // component, and a display type that matches no constant falls back to Any just like a missing
    // one.
    return Component(
        componentSettings = ComponentSettings(
            appStyle = AppStyle.entries.firstOrNull { it.name == settings.appStyle },
            backgroundColor = settings.backgroundColor,
            borderPosition = settings.borderPosition,
            cellType = cellType,
            foregroundColor = settings.foregroundColor,
            numberOfArticles = settings.numberOfArticles,
            type = type,
            sectionTitle = settings.sectionTitle,
            pagePath = settings.pagePath,
            displayType = ConsentConfig.entries.firstOrNull { it.name == settings.displayType } ?: ConsentConfig.Any,
            loadMoreToken = settings.loadMoreToken,
            adUnitId = settings.adUnitId,
            adSize = settings.adSize,
        ),
        contents = ComponentContents(
            articles = contents.articles.map { ArticleMapper.toArticle(it) },
            ads = contents.ads.map { it.toDomainAdvertisement() },
            dossiers = contents.dossiers.map { Dossier(it.id, it.name, it.key, it.pageNumber) },
        ),
        id = id,
        name = name,
    )
}
