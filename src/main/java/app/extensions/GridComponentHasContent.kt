/*
 * Decides whether a GridComponent has anything to display, choosing the field to test from its
 * component type: ads for columns and heroes, ad view data for single banners, and teasers or
 * podcasts for image banners, while sliders always count as having content.
 */
package app.extensions

import app.config.GridComponentType
import app.config.GridComponentCellType as GridCellType

import app.model.GridComponent

class GridComponentHasContent(val component: GridComponent) {
    operator fun invoke(): Boolean {
        return when (component.gridComponentType) {
            GridComponentType.Column, GridComponentType.Hero -> {
                component.ads.isNotEmpty()
            }
            GridComponentType.AdMobBanner,
            GridComponentType.SectionHeader,
            GridComponentType.OptOutBanner -> {
                component.adViewData != null
            }
            GridComponentType.AdManagerBanner -> {
                component.adViewData != null || component.teasers.isNotEmpty()
            }
            GridComponentType.CollectionImageBanner,
            GridComponentType.ImageBanner -> {
                // For podcast cells a null podcast list counts as empty, so either a non-empty
                // podcast list or any teaser is enough.
                if (component.gridComponentCellType == GridCellType.PodcastChannelTypeA
                    || component.gridComponentCellType == GridCellType.PodcastTeaserSliderA
                ) {
                    component.podcasts?.isNotEmpty() == true || component.teasers.isNotEmpty()
                } else {
                    component.teasers.isNotEmpty()
                }
            }
            GridComponentType.Slider ->{
                true
            }
        }
    }
}
