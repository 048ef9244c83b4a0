/*
 * Binds a podcast's image, name, HTML description and colour gradient into the details header row.
 * It also adds a read-more toggle that switches the description between a collapsed and a full
 * line count. The gradient is passed out to the caller through applyGradient rather than drawn
 * here.
 */
package oblavia

import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import app.model.Podcast
import app.image.TeaserImages
import app.model.PodcastComponent
import data.PodcastDetailsBinding
import gradient.Gradients

class PodcastDetailsViewHolder(
	private val detailsBinding: PodcastDetailsBinding,
	private val applyGradient: (GradientDrawable?) -> Unit
) : PodcastComponentViewHolder(detailsBinding) {

	override fun bind(component: PodcastComponent) {
		// Any other component type fails fast, since the adapter's view type and component type
		// must match.
		val details = component as? PodcastComponent.Details<*>
			?: throw IllegalStateException("PodcastComponent.PodcastDetails was expected")
		// A null podcast is still bound, so the name, description and image are cleared rather
		// than left from a recycled row.
		val podcast = details.content as Podcast?

		with(detailsBinding) {
			TeaserImages.loadImage(
				image = image,
				imageUrl = podcast?.imageUrl
			)
			name.text = podcast?.name

			description.text = podcast?.description?.parseAsHtml()
			description.movementMethod = LinkMovementMethod.getInstance()
			// The toggle is hidden when there is nothing to expand, for both a null and an empty
			// description.
			readMore.isVisible = !podcast?.description.isNullOrEmpty()

			// Null is passed on when there is no base colour, so the caller can clear a gradient
			// left by an earlier bind.
			applyGradient(podcast?.baseColor?.let { Gradients.create(itemView.context, it) })

			val collapsedLines = itemView.context.resources.getInteger(R.integer.podcast_description_collapsed_lines)
			val readMoreLabel = itemView.context.getString(R.string.podcast_description_read_more)
			val readLessLabel = itemView.context.getString(R.string.podcast_description_read_less)

			// Each bind replaces the earlier listener. If maxLines holds any value other than
			// collapsedLines, the first tap collapses the description.
			readMore.setOnClickListener {
				// Toggles the description between its collapsed line count and its full length
				val expand = description.maxLines == collapsedLines
				description.maxLines = if (expand) Int.MAX_VALUE else collapsedLines
				readMore.contentDescription = if (expand) readLessLabel else readMoreLabel
			}
		}
	}

	companion object {
		const val DETAILS_VIEW_TYPE = 0
	}
}
