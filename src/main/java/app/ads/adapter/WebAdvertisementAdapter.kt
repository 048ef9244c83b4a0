/*
 * Binds paged ArticleData items into teaser rows. The paging library supplies the items, and
 * IssueDiffCallback decides which rows need rebinding. Each bind sets the click handler, title,
 * formatted date, image and an accessibility description. Rows without a title hide both text
 * views and drop the image card's fixed aspect ratio. Rows with a title show the text views and
 * restore the ratio.
 */
package app.ads.adapter

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.paging.PagingDataAdapter
import app.config.ArticleData
import dates.DateStyle
import app.image.TeaserImages
import java.util.Date

/**
 * Adapter for providing the teaser views of web advertisements.
 *
 * @param onIssueIconClicked A callback function that is invoked when an item's view is clicked.
 */
class WebAdvertisementAdapter(
    val onIssueIconClicked: (ArticleData) -> Unit,
    private val formatDate: (DateStyle, Date) -> String
) : PagingDataAdapter<ArticleData, ArticleViewHolder>(IssueDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ArticleViewHolder {
        return ArticleViewHolder.create(parent, formatDate)
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        // getItem returns null for paging placeholders, so this requires placeholders to be
        // disabled, or a null item throws here.
        val data = getItem(position)!!

        // The listener is set again on every bind because holders are reused for other items.
        holder.itemView.setOnClickListener {
            onIssueIconClicked(data)
        }

        val title = data.title
        // Gives the localized publication-date text built from the long readable format. Without a
        // date it stays null and is left out of the description.
        val date = data.date?.let { date ->
            holder.binding.teaserContainer.context.getString(R.string.accessibility_issue_pubDate, holder.formatDateAs(DateStyle.LongReadable, date))
        }
        // Picks a fallback label by item kind. It is used only when the title is null; a blank
        // title is used as it is.
        val descriptionType = when (data) {
            is ArticleData.Obituary -> R.string.ariaLabel_article
            is ArticleData.Job -> R.string.ariaLabel_advertisement
        }
        val description = title ?: holder.binding.teaserContainer.context.getString(descriptionType)

        with(holder.binding) {
            if (title.isNullOrBlank()) {
                teaserTitle.isVisible = false
                teaserSubtitle.isVisible = false
                // Clearing the ratio lets the image card size from its constraints once the text
                // is hidden.
                teaserImageCard.updateLayoutParams<ConstraintLayout.LayoutParams> { dimensionRatio = null }
            } else {
                teaserTitle.isVisible = true
                teaserSubtitle.isVisible = true
                teaserImageCard.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // The ratio is read from a string resource in ConstraintLayout's ratio format.
                    dimensionRatio = holder.binding.teaserContainer.context.getString(R.string.divider_width_collapsed)
                }
            }
            // For example, description "Storm" and date text "D" join to "Storm. D", while a null
            // date leaves just "Storm".
            teaserContainer.contentDescription = listOfNotNull(description, date).joinToString(". ")
            val url = data.imageUrl
            TeaserImages.loadImage(teaserImage, url)
            teaserTitle.text = title
            // A null date clears the subtitle, so a reused row does not keep its previous text.
            teaserSubtitle.text = date
        }
    }

    /** The error view's first button: loads the failed page again. */
    fun onPrimaryAction() = retry()

    /** The error view's second button: loads the list anew. */
    fun onSecondaryAction() = refresh()
}
