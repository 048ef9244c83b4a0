/*
 * Binds podcast episodes into card rows with a teaser image, podcast title, publication date,
 * episode title and a playback progress bar. onCreateViewHolder inflates the row, finds each child
 * by id and keeps them in a binding on the view holder. The full bind fills every view and
 * listener from the episode. The payload bind redraws only the progress when the first payload is
 * a progress payload. Taps go back to the caller through the constructor's callbacks.
 */
package app.podcast.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image.TeaserImages
import com.google.android.material.progressindicator.LinearProgressIndicator
import component.PodcastProgressPayload
import dates.DateStyle
import diff.PodcastEpisodeDiffCallback
import inflater.ViewInflater
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import duration.formatDuration
import data.PodcastProgressBinding
import oblavia.PodcastEpisodeProgressViewHolder
import java.util.Date

/**
 * onPodcastClick may be null, in which case taps on the image or podcast title do nothing;
 * formatDateAs is only ever asked for the Readable style.
 */
class PodcastEpisodeAdapter(
    private val onPodcastEpisodeClick: (PodcastEpisode) -> Unit,
    private val onPlayOrPausePodcastEpisode: (PodcastEpisode) -> Unit,
    private val onPodcastClick: ((Int) -> Unit)?,
    private val formatDateAs: (DateStyle, Date) -> String
) : ListAdapter<PodcastEpisode, RecyclerView.ViewHolder>(PodcastEpisodeDiffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type throws ClassCastException; onCreateViewHolder only ever builds
        // this one.
        holder as PodcastEpisodeProgressViewHolder
        val episode = getItem(position)!!
        with(holder.binding) {
            val context = root.context
            // The accessibility text is the string resource formatted with three arguments:
            // podcast title, episode title and the formatted duration.
            root.contentDescription = context.getString(
                2132017201,
                episode.podcastTitle,
                episode.title,
                formatDuration(episode.durationMillis, context)
            )
            root.setOnClickListener { onPodcastEpisodeClick(episode) }
            TeaserImages.load(image, episode.imageUrl)
            // Both the image and the podcast title open the podcast, but only when the episode has
            // a podcast id and a handler was given.
            image.setOnClickListener { episode.podcastId?.let { onPodcastClick?.invoke(it) } }
            podcastTitle.text = episode.podcastTitle
            podcastTitle.setOnClickListener { episode.podcastId?.let { onPodcastClick?.invoke(it) } }
            // A missing publication date yields null, which clears any date a recycled row might
            // still show.
            date.text = episode.publicationDate?.let { formatDateAs(DateStyle.Readable, it) }
            title.text = episode.title
            playButton.setOnClickListener { onPlayOrPausePodcastEpisode(episode) }
        }
        // Progress is drawn from the episode's own fields, the same three values a progress
        // payload carries.
        holder.bindProgress(
            episode.playbackState,
            episode.playbackProgressPercentage,
            episode.timeLeftMillis
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder as PodcastEpisodeProgressViewHolder

        // Only the first payload is inspected. With no payloads, as on a first bind, firstOrNull
        // gives null, the type check fails and the whole row is rebound.
        val payload = payloads.firstOrNull()
        if (payload is PodcastProgressPayload) {
            holder.bindProgress(
                payload.playbackState,
                payload.playbackProgressPercentage,
                payload.timeLeftMillis
            )
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        val view = ViewInflater.inflate(parent, 2131558658, parent, false)
        val caption = view.requireChildView<TextView>(2131361892)
        val podcastTitle = view.requireChildView<TextView>(2131362253)
        val image = view.requireChildView<ImageView>(2131362271)
        val playButton = view.requireChildView<ImageView>(2131362547)
        val progress = view.requireChildView<LinearProgressIndicator>(2131362584)
        val note = view.requireChildView<TextView>(2131362607)
        val date = view.requireChildView<TextView>(2131362729)
        val title = view.requireChildView<TextView>(2131362787)
        return PodcastEpisodeProgressViewHolder(
            PodcastProgressBinding(
                view as CardView,
                caption,
                podcastTitle,
                image,
                playButton,
                progress,
                note,
                date,
                title
            )
        )
    }
}
