/*
 * Shows the teasers of a slider component in one RecyclerView whose adapter is chosen per bind
 * from three prebuilt adapters, SimpleTeaserAdapter, TeaserAdapter2 or PodcastAdapter, according
 * to the component's cell type. All three share the click and date-format callbacks and are
 * created once per holder, so rebinding swaps adapters instead of creating new ones. Podcast lists
 * can also be refreshed through bindPayload without a full bind.
 */
package app.feed.viewholder

import android.view.ViewGroup
import android.view.LayoutInflater
import app.R
import app.databinding.PodcastListBinding
import dates.DateStyle
import app.decoration.PodcastSpacingDecoration
import app.config.GridComponentCellType
import app.model.GridComponent
import app.model.Teasers
import app.extensions.submitItems
import items.ListItem
import nl.selsaren.pubble.core_ui.teaser.model.PodcastTeaser as PodcastEpisode
import java.util.Date

/**
 * ViewHolder for teaser lists, including podcast episodes.
 */
class PodcastViewHolder(
    private val binding: PodcastListBinding,
    onTeaserClick: (ListItem) -> Unit,
    onPlayOrPausePodcastEpisode: (PodcastEpisode) -> Unit,
    formatDateAs: (DateStyle, Date) -> String
) : ComponentViewHolder(binding) {

    override fun bind(component: GridComponent) {
        val type = component.gridComponentCellType
        val teasers = component.teasers

        // Each branch submits the teasers to its adapter and yields it, while any other cell type
        // yields null.
        val adapter: BaseGridAdapter? =
            when (type) {
                GridComponentCellType.ArticleTeaserSliderA -> firstAdapter.apply {
                    submitItems(teasers)
                }

                GridComponentCellType.ArticleTeaserSliderB -> secondAdapter.apply {
                    submitItems(teasers)
                }

                GridComponentCellType.PodcastTeaserSliderA -> podcastAdapter.apply {
                    submitItems(teasers)
                }

                else -> null
            }

        // With null the recycler keeps the adapter it already had, or none if no earlier bind set
        // one.
        adapter?.let {
            binding.recycler.adapter = it
        }
    }

    /**
     * Only a PodcastTeasers payload has an effect: its list goes straight to podcastAdapter, and
     * every other payload is ignored.
     */
    override fun bindPayload(payload: Teasers) {
        when {
            payload is Teasers.PodcastTeasers -> podcastAdapter.submitItems(payload.list)
        }
    }

    //  Adapters
    private val firstAdapter = SimpleTeaserAdapter(onTeaserClick, formatDateAs)
    private val secondAdapter = TeaserAdapter2(onTeaserClick, formatDateAs)
    private val podcastAdapter =
        PodcastAdapter(onTeaserClick, onPlayOrPausePodcastEpisode, formatDateAs)

    /**
     * setHasFixedSize(true) lets adapter changes skip a relayout of the recycler itself, and
     * PodcastSpacingDecoration spaces the teasers by grid_section_spacing.
     */
    init {
        binding.recycler.apply {
            // Teaser list
            setHasFixedSize(true)
            // Spacing between teasers
            val spacing =
                binding.root.resources.getDimensionPixelSize(R.dimen.grid_section_spacing)
            addItemDecoration(PodcastSpacingDecoration(spacing))
        }
    }

    companion object {
        private const val ZERO = 0

        fun create(
            parent: ViewGroup,
            onTeaserClick: (ListItem) -> Unit,
            onPlayOrPausePodcastEpisode: (PodcastEpisode) -> Unit,
            formatDateAs: (DateStyle, Date) -> String
        ) = PodcastViewHolder(
            PodcastListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onTeaserClick,
            onPlayOrPausePodcastEpisode,
            formatDateAs
        )
    }
}
