/*
 * Binds an ArticleTeaserItem into a dated teaser row with its title, subtitle, short date and
 * premium and breaking markers. A breaking item hides the date, so the time and the breaking label
 * never show together. The date is formatted by the formatDateAs function given to the
 * constructor. Factory.inflate builds the binding against a parent without attaching it.
 */
package viewholders

import bc.BaseViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import databinding.DatedTeaserBinding
import databinding.DatedTeaserLabelsBinding
import dates.DateStyle
import items.ArticleTeaserItem
import items.ListItem
import java.util.Date

class DatedTeaserHolder(
    override val binding: DatedTeaserBinding,
    val formatDateAs: (DateStyle, Date) -> String
) : BaseViewHolder(binding) {

    override fun bind(listItem: ListItem) {
        super.bind(listItem)

        val item = listItem as? ArticleTeaserItem

        item ?: error("ArticleTeaser was expected")

        val isBreaking = item.isBreaking

        // For example, isBreaking true gives showTime false, so teaserTime is hidden and its text
        // is left unchanged.
        val showTime = !isBreaking

        binding.run {
            bindRoot(root, listItem.cardStyle())

            teaserTime.apply {
                if (showTime) {
                    // A null date sets the text to null, which leaves an empty but visible time
                    // view.
                    text = item.date?.let { formatDateAs(DateStyle.ShortReadable, it) }
                }

                isVisible = showTime
            }

            teaserSubtitle.text = item.subtitle

            teaserTitle.text = item.title

            bindDatedLabels(includeLabels, item)
        }
    }

    private fun bindDatedLabels(labels: DatedTeaserLabelsBinding, teaser: ArticleTeaserItem) {
        labels.run {
            includePremiumLabel.premiumLabel.isVisible = teaser.showPremiumLabel

            breakingLabel.isVisible = teaser.isBreaking

            includePremiumIcon.premiumIcon.isVisible = teaser.showPremiumIcon
        }
    }

    object Factory {
        fun inflate(
            parent: ViewGroup,
            formatDateAs: (DateStyle, Date) -> String
        ): DatedTeaserHolder {
            val teaserBinding = DatedTeaserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DatedTeaserHolder(teaserBinding, formatDateAs)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
