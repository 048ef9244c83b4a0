package analytics

import androidx.core.view.isVisible
import databinding.ArticleTeaserMetaBinding
import items.ArticleTeaserItem

/**
 * Fills the meta row of a teaser: its subtitle and its premium and breaking labels.
 */
object TeaserAnalytics {

    /** The row hides when there is no subtitle and neither label shows. */
    fun bindLabels(meta: ArticleTeaserMetaBinding, teaser: ArticleTeaserItem) {
        val subtitle = teaser.subtitle
        meta.root.isVisible = !subtitle.isNullOrEmpty() || teaser.showPremiumLabel || teaser.isBreaking
        meta.teaserSubtitle.text = subtitle
        meta.includePremiumLabel.root.isVisible = teaser.showPremiumLabel
        meta.breakingLabel.isVisible = teaser.isBreaking
    }
}
