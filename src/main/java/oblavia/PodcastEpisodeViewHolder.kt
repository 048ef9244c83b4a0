/*
 * Binds one podcast episode card with its image, title, readable date, HTML text and a play or
 * pause button. The button hands the episode to the caller's callback, and the button's icon and
 * label follow the episode's playback state and progress percentage. As in the details row, the
 * colour gradient is passed out through applyGradient.
 */
package oblavia

import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import androidx.core.text.parseAsHtml
import app.config.PlaybackState
import app.image.TeaserImages
import app.model.PodcastComponent
import data.PodcastEpisodeBinding
import duration.formatDuration
import duration.formatTimeLeft
import dates.DateStyle
import gradient.Gradients
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import playback.isActive
import java.util.Date

class PodcastEpisodeViewHolder(
	private val episodeBinding: PodcastEpisodeBinding,
	private val onPlayOrPausePodcastEpisode: (PodcastEpisode) -> Unit,
	private val applyGradient: (GradientDrawable?) -> Unit,
	private val formatDateAs: (DateStyle, Date) -> String?
) : PodcastComponentViewHolder(episodeBinding) {

	override fun bind(component: PodcastComponent) {
		val details = component as? PodcastComponent.Details<*>
			?: throw IllegalStateException("PodcastComponent.Details<PodcastEpisode> was expected")
		// With no episode content the bind stops here, and the views keep whatever a recycled row
		// last showed.
		val episode = details.content as PodcastEpisode? ?: return

		// The body is preferred, and the intro is used only when the body is null.
		val text = episode.body ?: episode.intro

		with(episodeBinding) {
			TeaserImages.loadImage(
				image = image,
				imageUrl = episode.imageUrl
			)
			title.text = episode.title
			// The date is left empty when there is no publication date or the formatter returns
			// null.
			date.text = episode.publicationDate?.let { formatDateAs(DateStyle.Readable, it) }
			podcastTitle.text = episode.podcastTitle
			description.text = text.parseAsHtml()
			description.movementMethod = LinkMovementMethod.getInstance()

			button.setOnClickListener {
				onPlayOrPausePodcastEpisode(episode)
			}

			applyGradient(episode.baseColor?.let { Gradients.create(itemView.context, it) })

			with(episode) {
				val playbackActive = playbackState.isActive()

				button.setIconResource(
					if (playbackActive) R.drawable.ic_pause
					else R.drawable.ic_play
				)

				// While loading, the label keeps its previous text and only the icon is swapped.
				if (playbackState != PlaybackState.LOADING) {
					// For example, 45 shows the time left and 100 offers a start label. 0, and any
					// value outside 0 to 100, shows the full duration.
					button.text = when (playbackProgressPercentage) {
						in 1..99 -> formatTimeLeft(timeLeftMillis, root.context)
						100 -> root.context.getString(R.string.podcast_start)
						else -> formatDuration(timeLeftMillis, root.context)
					}
				}
			}
		}
	}

	companion object {
		const val EPISODE_VIEW_TYPE = 1
	}
}
