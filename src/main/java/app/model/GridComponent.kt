package app.model

import app.config.GridComponentType
import app.config.BorderPosition
import app.config.GridComponentCellType
import app.repository2.Ad
import app.repository2.AdViewData
import app.extensions.ListItem

/**
 * Cell type, border, podcasts and ad view data may be null; teasers and ads are never null but may
 * be empty.
 */
data class GridComponent(
    val id: String,
    val name: String,
    val gridComponentType: GridComponentType,
    val gridComponentCellType: GridComponentCellType?,
    val gridComponentSectionHeader: String,
    val gridComponentPagePath: String,
    val borderPosition: BorderPosition?,
    val teasers: List<ListItem>,
    val ads: List<Ad>,
    val podcasts: List<Podcast>?,
    val adViewData: AdViewData?
)
