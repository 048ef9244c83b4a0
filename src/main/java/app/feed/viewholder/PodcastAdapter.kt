/*
 * Lists podcast episodes, building one episode holder for every view type. A partial update
 * carrying duration, progress and state refreshes only those fields. Any other payload triggers
 * the full base bind, which also sets the click listener.
 */
package app.feed.viewholder

import android.view.ViewGroup
import dates.DateStyle
import bc.BaseViewHolder
import holders.PodcastEpisodeViewHolder
import teasers.ItemChange
import items.ListItem
import nl.selsaren.pubble.core_ui.teaser.model.PodcastTeaser as PodcastEpisode
import java.util.Date

class PodcastAdapter(
    onTeaserClick: (ListItem) -> Unit,
    private val onPlayOrPausePodcastEpisode: (PodcastEpisode) -> Unit,
    private val formatDateAs: (DateStyle, Date) -> String?,
) : BaseGridAdapter(onTeaserClick) {

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A podcast payload for a holder that is not an episode holder is dropped, with no rebind.
        when (val payload = payloads.firstOrNull()) {
            is ItemChange.Payload ->
                when (holder) {
                    is PodcastEpisodeViewHolder -> holder.bindPayload(payload.duration, payload.progress, payload.state)
                    else -> {}
                }

            else -> onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = PodcastEpisodeViewHolder.create(parent, onTeaserClick, onPlayOrPausePodcastEpisode, formatDateAs)
}
