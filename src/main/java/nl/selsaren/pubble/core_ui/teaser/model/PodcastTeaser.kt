package nl.selsaren.pubble.core_ui.teaser.model

import app.teaser.TeaserKind
import items.CardStyle
import items.ListItem
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import java.util.Date

/**
 * The teaser of a podcast episode in a grid row, in the row's colours. episode is the episode the
 * teaser plays, with its playback state; null when the episode was not found.
 */
data class PodcastTeaser(
    val articleId: Int,
    val articleType: String,
    override val kind: TeaserKind,
    val date: Date?,
    val title: String?,
    val subtitle: String?,
    val image: String?,
    val foregroundColor: String?,
    val backgroundColor: String?,
    val episode: PodcastEpisode?,
) : ListItem() {

    override fun id(): Long = articleId.toLong()

    override fun cardStyle(): CardStyle = if (image.isNullOrBlank()) CardStyle.TextOnly else CardStyle.Image

    /** The same teaser playing the given episode. */
    fun withEpisode(episode: PodcastEpisode?) = copy(episode = episode)
}
