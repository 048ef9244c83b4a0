/*
 * Shows a list of image ads in a RecyclerView. submit hands a new list to ListAdapter, which diffs
 * it by advertisementId and then by full equality. Each bind loads the ad's image, wires the tap
 * and reports the ad as displayed through the two callbacks.
 */
package app.ads.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads.model.ImageAd
import app.databinding.PodcastsBinding
import app.image.TeaserImages

/**
 * Adapter for the image ads of one grid component: each ad is shown as an image, reported as
 * displayed when bound and clickable when it has a target url.
 */
class ImageAdAdapter(
    private val onImageAdClick: (ImageAd) -> Unit,
    private val onDisplayAd: (ImageAd) -> Unit
) : ListAdapter<ImageAd, ImageAdAdapter.ImageAdHolder>(ImageAdDiff) {

    fun submit(ads: List<ImageAd>) = submitList(ads)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageAdHolder(PodcastsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ImageAdHolder, position: Int) {
        val ad = getItem(position)
        TeaserImages.loadImage(imageView = holder.binding.imageAd, source = ad.imageUrl)
        // Ads without a targetUrl get a null listener, which also clears the listener a recycled
        // holder kept from its previous ad.
        holder.binding.adLayout.setOnClickListener(
            ad.targetUrl?.let { View.OnClickListener { onImageAdClick(ad) } }
        )
        // This runs on every bind, so an ad scrolled out and back in is reported again.
        onDisplayAd(ad)
    }

    class ImageAdHolder(val binding: PodcastsBinding) : RecyclerView.ViewHolder(binding.root)

    private object ImageAdDiff : DiffUtil.ItemCallback<ImageAd>() {
        override fun areItemsTheSame(oldItem: ImageAd, newItem: ImageAd) =
            oldItem.advertisementId == newItem.advertisementId

        override fun areContentsTheSame(oldItem: ImageAd, newItem: ImageAd) = oldItem == newItem
    }
}
