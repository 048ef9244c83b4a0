/*
 * Row that holds a nested list of podcasts. It builds its adapter and spacing once, then submits
 * the podcasts on each bind.
 */
package oblavia

import app.model.PodcastComponent
import app.podcast.adapter.PodcastListAdapter
import bindings.PodcastsBinding
import decoration.ListSpacingDecoration
import app.extensions.submitItems

class PodcastsViewHolder(binding: PodcastsBinding, onPodcastClick: (Int) -> Unit) : PodcastComponentViewHolder(binding) {

	private val podcastsAdapter = PodcastListAdapter(onPodcastClick)

	init {
		binding.recyclerView.apply {
			setHasFixedSize(true)
			adapter = podcastsAdapter

			addItemDecoration(ListSpacingDecoration(binding.root.resources.getDimensionPixelSize(R.dimen.podcast_list_spacing)))
		}
	}

	override fun bind(component: PodcastComponent) {
		// The cast is unchecked, so any other component type throws ClassCastException.
		podcastsAdapter.submitItems((component as PodcastComponent.Podcasts).podcasts)
	}

	companion object {
		const val PODCASTS_VIEW_TYPE = 2
	}
}
