/*
 * Renders one image ad from a grid component as a banner. bind loads the first ad's image, makes
 * the banner clickable only when that ad has a target URL, and then reports the ad as displayed
 * through onDisplayAd. Any further ads in the component are written to the log with their ids and
 * image URLs and are not shown. Holders are built through create, which inflates the layout
 * without attaching it to the parent.
 */
package app.feed.viewholder

import android.view.ViewGroup
import android.view.LayoutInflater
import android.view.View
import app.ads.model.ImageAd as AdItem
import app.databinding.PodcastsBinding
import app.image.TeaserImages
import app.logging.Logger
import app.model.GridComponent

/**
 * Shows a single image ad as a banner between the teasers.
 */
class GridBannerViewHolder(
    private val binding: PodcastsBinding,
    @JvmField
    val onImageAdClick: (ad: AdItem) -> Unit,
    private val onDisplayAd: (ad: AdItem) -> Unit
) : ComponentViewHolder(binding) {

    override fun bind(component: GridComponent) {
        if (component.ads.size > 1) {
            // Only the first ad is shown, the others are logged
            Logger.log(
                "GridComponentBannerVH received ${component.ads.size} ads, " +
                        "but it can handle only one. " +
                        "Following ads are neglected: ${
                            component.ads.subList(
                                1,
                                component.ads.size
                            ).map { it.advertisementId to it.imageUrl }
                        }"
            )
        }
        // Render banner
        val adItem = component.ads[ZERO]
        // A null target URL means the banner gets no click handler below.
        val url = adItem.targetUrl
        binding.imageAd.apply {
            TeaserImages.loadImage(imageView = this, source = adItem.imageUrl)
        }

        // Setup OnClickListener or remove any
        with(binding.adLayout) {
            // Passing null clears a listener left from an earlier bind, since a recycled holder
            // may have shown a clickable ad before.
            setOnClickListener(
                url?.let { AdClickListener(this@GridBannerViewHolder, 0, adItem) }
            )
        }

        // Event tracking (view)
        onDisplayAd(adItem)
    }

    companion object {
        private const val ZERO = 0

        fun create(
            parent: ViewGroup,
            onImageAdClick: (AdItem) -> Unit,
            onDisplayAd: (AdItem) -> Unit
        ) = GridBannerViewHolder(
            PodcastsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onImageAdClick,
            onDisplayAd
        )
    }
}
