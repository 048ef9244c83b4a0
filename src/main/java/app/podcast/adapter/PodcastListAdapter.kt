/*
 * Shows podcasts as cards with a teaser image and name, and reports the tapped podcast's id to
 * onPodcastClick. onCreateViewHolder collects the image, card and title views into a binding, and
 * onBindViewHolder fills them from the Podcast at that position.
 */
package app.podcast.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image.TeaserImages
import app.model.Podcast
import comparison.PodcastDiffCallback
import inflater.ViewInflater
import podcastbinding.PodcastItemBinding
import oblavia.PodcastItemViewHolder

class PodcastListAdapter(
    private val onPodcastClick: (Int) -> Unit
) : ListAdapter<Podcast, RecyclerView.ViewHolder>(PodcastDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, 2131558656, parent, false)
        val image = view.requireChildView<ImageView>(2131362271)
        val card = view.requireChildView<CardView>(2131362273)
        val title = view.requireChildView<TextView>(2131362460)
        return PodcastItemViewHolder(
            PodcastItemBinding(view as ConstraintLayout, image, card, title)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PodcastItemViewHolder
        val podcast = getItem(position)!!
        with(holder.binding) {
            val context = root.context
            // The accessibility text is the string resource formatted with the podcast name.
            root.contentDescription = context.getString(2132017200, podcast.name)
            // The listener sits on the card, not the root, and passes the podcast's id rather than
            // the Podcast itself.
            card.setOnClickListener { onPodcastClick(podcast.id) }
            TeaserImages.load(image, podcast.imageUrl)
            title.text = podcast.name
        }
    }
}
