/*
 * Paged adapter for grid components. Each component's type ordinal selects a holder kind:
 * highlight, podcast, grid teaser, section header or one of several ad formats. The constructor's
 * callbacks are handed to the holders as they are created. A bind passes the whole component to
 * the holder, except when the first payload is a podcast-teaser update, which goes to bindPayload
 * instead. Holders start when attached to the window and are destroyed when detached.
 */
package app.feed.viewholder

import androidx.paging.PagingDataAdapter
import app.ads.model.Ad
import app.ads.model.ImageAd
import android.view.View
import android.view.ViewGroup
import app.model.GridComponent
import app.model.Teasers
import dates.DateStyle
import diffs.ListItemDiff
import nl.selsaren.pubble.grid.R
import items.ListItem
import nl.selsaren.pubble.core_ui.teaser.model.PodcastTeaser as PodcastEpisode
import java.util.Date

class GridAdapter(
    private val onTeaserClick: (ListItem) -> Unit,
    private val onImageAdClick: (ImageAd) -> Unit,
    private val onSectionHeaderClick: (String, String) -> Unit,
    private val onDisplayImageAd: (ImageAd) -> Unit,
    private val onDisplayAd: (Ad) -> Unit,
    private val onClickAd: (Ad) -> Unit,
    private val onPlayOrPausePodcastEpisode: (PodcastEpisode) -> Unit,
    val createAdView: (String, Ad) -> View,
    @JvmField val onAdSlotClick: (String, Ad) -> Unit,
    private val formatDateAs: (DateStyle, Date) -> String
) : PagingDataAdapter<GridComponent, ComponentViewHolder>(ListItemDiff) {

    /**
     * The !! throws on an unloaded placeholder. An ordinal with no branch in onCreateViewHolder
     * gets an empty holder.
     */
    override fun getItemViewType(position: Int) = getItem(position)!!.gridComponentType.ordinal

    override fun onBindViewHolder(holder: ComponentViewHolder, position: Int) {
        holder.bind(getItem(position)!!)
    }

    override fun onBindViewHolder(
        holder: ComponentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is checked. Any other payload, or an empty payload list, falls
        // back to a full bind of the component.
        when (val payload = payloads.firstOrNull()) {
            is Teasers.PodcastTeasers -> holder.bindPayload(payload)
            else -> onBindViewHolder(holder, position)
        }
    }

    // view types are the ordinals of the component type
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComponentViewHolder = when (viewType) {
        0 -> TeaserHighlightViewHolder.create(parent, onTeaserClick)

        1 -> PodcastViewHolder.create(
            parent,
            onTeaserClick,
            onPlayOrPausePodcastEpisode,
            formatDateAs
        )

        2 -> GridTeaserViewHolder.create(parent, onTeaserClick)

        3 -> {
            // The is_tablet resource decides this type: tablets get a banner holder, other devices
            // the same image-ad holder as type 4.
            val isTablet = parent.context.resources.getBoolean(R.bool.is_tablet)
            if (isTablet) {
                GridBannerViewHolder.create(parent, onImageAdClick, onDisplayImageAd)
            } else {
                ImageAdViewHolder.create(parent, onImageAdClick, onDisplayImageAd)
            }
        }

        4 -> ImageAdViewHolder.create(
            parent,
            onImageAdClick,
            onDisplayImageAd
        )

        7 -> SectionHeaderViewHolder.create(parent, onSectionHeaderClick)

        // Types 5, 6 and 8 receive the same four ad callbacks; only the holder class differs.
        5 ->
            RectangleAdViewHolder.create(
                parent,
                { key, ad -> createAdView(key, ad) },
                { key, ad -> onAdSlotClick(key, ad) },
                onDisplayAd,
                onClickAd
            )

        6 -> BannerAdViewHolder.create(
            parent,
            { key, ad -> createAdView(key, ad) },
            { key, ad -> onAdSlotClick(key, ad) },
            onDisplayAd,
            onClickAd
        )

        8 -> NativeAdViewHolder.create(
            parent,
            { key, ad -> createAdView(key, ad) },
            { key, ad -> onAdSlotClick(key, ad) },
            onDisplayAd,
            onClickAd
        )

        else -> EmptyViewHolder.create(parent)
    }

    /**
     * onStart and onDestroy pair up per attach and detach, so a recycled holder can go through
     * several cycles.
     */
    override fun onViewAttachedToWindow(holder: ComponentViewHolder) = holder.onStart()

    override fun onViewDetachedFromWindow(holder: ComponentViewHolder) = holder.onDestroy()

    /**
     * The grid's view is gone. The adapter keeps nothing of its own to release: each holder was
     * released (onDestroy) as it detached from the window.
     */
    fun onDestroy() = Unit
}
