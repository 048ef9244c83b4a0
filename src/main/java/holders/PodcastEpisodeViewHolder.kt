/*
 * Binds a podcast episode teaser to its row and keeps the play button in step with playback. bind
 * fills the image, texts and click handler, using the episode's own value wherever the teaser's is
 * null. When an episode is present, bind then hands its duration, progress and state to
 * bindPayload. bindPayload can also be called on its own to refresh just the button.
 */
package holders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.R
import app.config.PlaybackState
import app.image.TeaserImages
import bc.BaseViewHolder
import data.PodcastEpisodeBinding
import dates.DateStyle
import duration.formatDuration
import duration.formatTimeLeft
import items.ListItem
import nl.selsaren.pubble.core_ui.teaser.model.PodcastTeaser as PodcastEpisode
import playback.isActive
import util.PlaybackMath
import java.util.Date

/**
 * A podcast episode teaser in a grid slider: image, title, date and a play/pause button that shows
 * the time left.
 */
class PodcastEpisodeViewHolder(
    override val binding: PodcastEpisodeBinding,
    private val onPlayOrPausePodcastEpisode: (PodcastEpisode) -> Unit,
    private val formatDateAs: (DateStyle, Date) -> String?
) : BaseViewHolder(binding) {

    override fun bind(item: ListItem) {
        super.bind(item)
        // An item that is not a PodcastTeaser fails here with a ClassCastException.
        val teaser = item as PodcastEpisode
        val episode = teaser.episode
        with(binding) {
            TeaserImages.loadImage(imageView = image, source = teaser.image ?: episode?.imageUrl)
            title.text = teaser.title ?: episode?.title
            // Text is formatted only when the teaser or the episode has a date; otherwise the date
            // text is set to null.
            date.text = (teaser.date ?: episode?.publicationDate)?.let { formatDateAs(DateStyle.Readable, it) }
            podcastTitle.text = episode?.podcastTitle
            description.text = teaser.subtitle ?: episode?.intro
            // The click passes the whole teaser, not just its episode.
            button.setOnClickListener { onPlayOrPausePodcastEpisode(teaser) }
        }
        // Without an episode the button keeps the icon and label it had before.
        if (episode != null) {
            bindPayload(episode.durationMillis, episode.playbackProgressMillis, episode.playbackState)
        }
    }

    fun bindPayload(duration: Long, progress: Long, state: PlaybackState) {
        with(binding) {
            button.setIconResource(if (state.isActive()) R.drawable.ic_pause else R.drawable.ic_play)
            // While loading, the button keeps its previous label.
            if (state != PlaybackState.LOADING) {
                val percentage = PlaybackMath.progressPercentage(progress, duration)
                val timeLeft = duration - progress
                // Example: with duration 1,800,000 and progress 720,000, timeLeft is 1,080,000 ms.
                // If the percentage falls in 1..99, this shows as "18 min left". A percentage of
                // 100 shows the start label. Any other percentage shows timeLeft as a plain
                // duration, and minutes() clamps a negative timeLeft to zero.
                button.text = when (percentage) {
                    in 1..99 -> formatTimeLeft(timeLeft, root.context)
                    100 -> root.context.getString(R.string.podcast_start)
                    else -> formatDuration(timeLeft, root.context)
                }
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onTeaserClick: (ListItem) -> Unit,
            onPlayOrPausePodcastEpisode: (PodcastEpisode) -> Unit,
            formatDateAs: (DateStyle, Date) -> String?
        ): PodcastEpisodeViewHolder {
            // The row is not attached here; the RecyclerView adds it itself.
            val binding = PodcastEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PodcastEpisodeViewHolder(binding, onPlayOrPausePodcastEpisode, formatDateAs)
        }
    }
}
