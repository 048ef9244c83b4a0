/*
 * Row that holds a nested horizontal list of episodes. Its inner adapter is created once per
 * holder with the click, play and date callbacks. A full bind and an EpisodesChanged payload both
 * submit a fresh episode list to that same adapter, so the list can be refreshed without rebinding
 * the row.
 */
package oblavia

import app.model.PodcastComponent
import app.model.PodcastPayload
import app.podcast.adapter.PodcastEpisodeAdapter
import bindings.PodcastEpisodesBinding
import decoration.CardSpacingDecoration
import app.extensions.submitItems
import dates.DateStyle
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import java.util.Date

class PodcastEpisodesViewHolder(
	binding: PodcastEpisodesBinding,
	onPodcastEpisodeClick: (PodcastEpisode) -> Unit,
	onPlayOrPausePodcastEpisode: (PodcastEpisode) -> Unit,
	onPodcastClick: ((Int) -> Unit)?,
	formatDateAs: (DateStyle, Date) -> String
) : PodcastComponentViewHolder(binding) {

	/**
	 * It is built once and reused across binds, so callbacks passed in later bind calls are never
	 * seen.
	 */
	private val episodesAdapter = PodcastEpisodeAdapter(
		onPodcastEpisodeClick,
		onPlayOrPausePodcastEpisode,
		onPodcastClick,
		formatDateAs
	)

	init {
		binding.recyclerView.apply {
			adapter = episodesAdapter
			// The decoration is added in init rather than in bind, so recycling the holder does
			// not stack extra spacing.
			setHasFixedSize(true)
			addItemDecoration(CardSpacingDecoration(binding.root.resources.getDimensionPixelSize(R.dimen.podcast_card_spacing)))
		}
	}

	override fun bind(component: PodcastComponent) {
		(component as? PodcastComponent.PodcastEpisodes)?.apply {
			episodesAdapter.submitItems(episodes)
		}
			?: throw IllegalStateException("PodcastComponent.PodcastEpisodes was expected")
	}

	override fun bindPayload(payload: PodcastPayload) {
		when (payload) {
			is PodcastPayload.EpisodesChanged -> {
				episodesAdapter.submitItems(payload.episodes)
			}
			else -> {}
		}
	}

	companion object {
		const val EPISODES_VIEW_TYPE = 3
	}
}
