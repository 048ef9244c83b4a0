/*
 * Holds one grid block of a page: its type, optional cell type and border position, section header
 * and page path, and the teasers, image ads, optional podcasts and optional ad view data it
 * carries.
 */
package app.model

import app.config.GridComponentType
import app.config.BorderPosition
import app.config.GridComponentCellType
import app.ads.model.ImageAd
import app.ads.model.Ad
import items.ListItem

data class GridComponent(
    val id: String,
    val name: String,
    val gridComponentType: GridComponentType,
    val gridComponentCellType: GridComponentCellType?,
    val gridComponentSectionHeader: String,
    val gridComponentPagePath: String,
    val borderPosition: BorderPosition?,
    val teasers: List<ListItem>,
    val ads: List<ImageAd>,
    val podcasts: List<Podcast>?,
    val adViewData: Ad?
)
