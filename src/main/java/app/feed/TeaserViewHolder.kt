/*
 * Binds a teaser row: the title, a click handler that passes the teaser id, and a thumbnail loaded
 * through the shared ImageLoader.
 */
package app.feed

import androidx.core.view.isVisible
import coil.ImageLoader
import coil.request.ImageRequest
import databinding.TeaserBinding
import nl.selsaren.newspaperreader.ui.reader.Feed
import web2.LifecycleViewHolder

class TeaserViewHolder(
    val binding: TeaserBinding,
    private val imageLoader: ImageLoader
) : LifecycleViewHolder(binding.root) {

    fun bindTo(teaser: Feed.Teaser, onClick: (String) -> Unit) {

        val imageUrl = teaser.imageUrl
        // Hidden up front when there is no URL; when there is one, ThumbnailListener then shows or
        // hides the view by the load result.
        binding.thumbnail.isVisible = imageUrl != null

        val request = ImageRequest.Builder(binding.thumbnail.context)
            .data(imageUrl)
            .target(binding.thumbnail)
            .listener(ThumbnailListener(binding, binding))
            .build()
        // enqueue loads asynchronously, so the thumbnail can update after the title and click
        // handler are already set.
        imageLoader.enqueue(request)

        binding.title.text = teaser.title

        binding.root.setOnClickListener { onClick(teaser.id) }
    }

    companion object {

        const val VIEW_TYPE = 1
    }
}
