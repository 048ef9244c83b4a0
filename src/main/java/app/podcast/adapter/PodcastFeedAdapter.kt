/*
 * Feeds paged PodcastComponent items into one RecyclerView that mixes a podcast or episode details
 * header, nested lists of podcasts and of episodes, and placeholders. getItemViewType turns each
 * item into a numeric type. onCreateViewHolder inflates the layout for that type and builds a
 * holder wired with the callbacks it uses. Both bind paths defer to the
 * PodcastComponentViewHolder's bind or bindPayload: a Refresh payload takes the partial path, and
 * anything else rebinds fully. The header gradient callback is wrapped so it only ever receives a
 * non-null drawable.
 */
package app.podcast.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.Podcast
import com.google.android.material.button.MaterialButton
import app.model.PodcastComponent
import app.model.PodcastPayload
import dates.DateStyle
import diff.PodcastComponentDiffCallback
import inflater.ViewInflater
import bindings.PodcastEpisodesBinding
import bindings.PodcastsBinding
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import androidx.paging.PagingDataAdapter
import data.PodcastDetailsBinding
import data.PodcastEpisodeBinding
import oblavia.PodcastComponentViewHolder
import oblavia.PodcastDetailsViewHolder
import oblavia.PodcastEpisodeViewHolder
import oblavia.PodcastEpisodesViewHolder
import oblavia.PodcastsViewHolder
import app.extensions.ViewFinder
import java.util.Date

/**
 * Podcast clicks and the gradient default to doing nothing, so callers without a podcast list or a
 * header can leave them out.
 */
class PodcastFeedAdapter(
    private val onPodcastEpisodeClick: (PodcastEpisode) -> Unit,
    private val onPodcastClick: (Int) -> Unit = {},
    private val onPlayOrPausePodcastEpisode: (PodcastEpisode) -> Unit,
    private val applyGradient: (GradientDrawable) -> Unit = {},
    private val formatDateAs: (DateStyle, Date) -> String
) :
    PagingDataAdapter<PodcastComponent, RecyclerView.ViewHolder>(PodcastComponentDiffCallback) {

    /**
     * The episode screen's form: an episode tap, play or pause, the header's gradient and the date
     * format under its names.
     */
    constructor(
        formatter: (DateStyle, Date) -> String,
        podcastClickHandler: (Int) -> Unit = {},
        episodeClickHandler: (PodcastEpisode) -> Unit,
        playEpisodeHandler: (PodcastEpisode) -> Unit,
        backgroundHandler: (GradientDrawable) -> Unit
    ) : this(
        onPodcastEpisodeClick = episodeClickHandler,
        onPodcastClick = podcastClickHandler,
        onPlayOrPausePodcastEpisode = playEpisodeHandler,
        applyGradient = backgroundHandler,
        formatDateAs = formatter
    )

    // View types: 0 podcast details, 1 episode, 2 podcast list, 3 episode list, 4 placeholder.
    override fun getItemViewType(position: Int): Int {
        // A null item, which PagingDataAdapter returns for a position whose page is not loaded
        // yet, gets type 4 like a placeholder.
        return when (val item = getItem(position)) {
            is PodcastComponent.Details<*> -> {
                // Details items are split by what they wrap: a Podcast gives 0, a PodcastEpisode
                // gives 1, and anything else throws IllegalStateException.
                when (item.content) {
                    is Podcast -> 0
                    is PodcastEpisode -> 1
                    else -> error("Invalid data type")
                }
            }
            is PodcastComponent.Podcasts -> 2
            is PodcastComponent.PodcastEpisodes -> 3
            is PodcastComponent.Placeholder, null -> 4
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PodcastComponentViewHolder
        // A null item is skipped, so the holder keeps whatever it last showed.
        getItem(position)?.let(holder::bind)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder as PodcastComponentViewHolder

        // Only the first payload is checked; an empty list, as on a first bind, falls through to
        // the full bind.
        val item = payloads.firstOrNull()
        if (item is PodcastPayload.Refresh) {
            holder.bindPayload(item)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = ViewInflater.inflate(parent, 2131558657, parent, false)
                val label = view.requireChildView<TextView>(2131362079)
                val image = view.requireChildView<ImageView>(2131362271)
                view.requireChildView<CardView>(2131362273)
                val subtitle = view.requireChildView<TextView>(2131362592)
                val readMore = view.requireChildView<TextView>(2131362654)
                val title = view.requireChildView<TextView>(2131362787)
                // The holder may report a null drawable; the lambda drops it so applyGradient only
                // sees real ones.
                PodcastDetailsViewHolder(
                    PodcastDetailsBinding(view as ConstraintLayout, label, image, subtitle, title, readMore),
                    { drawable -> drawable?.let(applyGradient) }
                )
            }

            1 -> {
                val view = ViewInflater.inflate(parent, 2131558659, parent, false)
                val caption = view.requireChildView<TextView>(2131362056)
                val label = view.requireChildView<TextView>(2131362079)
                val image = view.requireChildView<ImageView>(2131362271)
                view.requireChildView<CardView>(2131362273)
                val playButton = view.requireChildView<MaterialButton>(2131362547)
                val podcastTitle = view.requireChildView<TextView>(2131362553)
                val note = view.requireChildView<TextView>(2131362561)
                view.requireChildView<TextView>(2131362654)
                // The episode header gets play or pause, the gradient hook and the date formatter,
                // but not the episode-click handler.
                PodcastEpisodeViewHolder(
                    PodcastEpisodeBinding(
                        view as ConstraintLayout,
                        caption,
                        label,
                        image,
                        playButton,
                        podcastTitle,
                        note
                    ),
                    onPlayOrPausePodcastEpisode,
                    { drawable -> drawable?.let(applyGradient) },
                    formatDateAs
                )
            }

            2 -> {
                val view = ViewInflater.inflate(parent, 2131558664, parent, false)
                val list = view.requireChildView<RecyclerView>(2131362564)
                // The podcast row only needs the podcast-click handler.
                PodcastsViewHolder(
                    PodcastsBinding(view as FrameLayout, list),
                    onPodcastClick
                )
            }

            3 -> {
                // A null inflation result fails at once with a NullPointerException naming the
                // root view.
                val view = ViewInflater.inflate(parent, 2131558660, parent, false)
                    ?: throw NullPointerException("rootView")
                val list = view as RecyclerView
                // The inflated root is itself the RecyclerView, so the same view fills both the
                // root slot and the list slot of the binding.
                PodcastEpisodesViewHolder(
                    PodcastEpisodesBinding(list, list),
                    onPodcastEpisodeClick,
                    onPlayOrPausePodcastEpisode,
                    onPodcastClick,
                    formatDateAs
                )
            }

            else -> error("Invalid viewType $viewType")
        }
    }
}

// Looks up a child of an inflated layout that must be present, failing with the missing view's resource name.
internal inline fun <reified T : View> View.requireChildView(id: Int): T {
    val child: View? = ViewFinder.findChildView(this, id)
    // Because T is reified, the cast is checked: a view of the wrong class throws
    // ClassCastException, while a missing one gives null and so the NullPointerException below.
    // getResourceName itself throws if the id is not a known resource.
    return child as T?
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
