/*
 * Shows a list of image ads in a nested RecyclerView inside one feed row. The inner adapter, which
 * receives the click and display callbacks, and the layout manager are set up once per holder.
 * Each bind only submits the component's ads to that adapter.
 */
package app.feed.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.ads.adapter.ImageAdAdapter
import app.ads.model.ImageAd
import app.model.GridComponent
import app.databinding.ImageAdBinding
import app.decoration.SpacingItemDecoration
import nl.selsaren.pubble.core_ui.component.ui.TwoColumnGridManager

class ImageAdViewHolder(
    binding: ImageAdBinding,
    onImageAdClick: (ImageAd) -> Unit,
    onDisplayAd: (ImageAd) -> Unit
) : ComponentViewHolder(binding) {
    private val adapter = ImageAdAdapter(onImageAdClick, onDisplayAd)

    init {
        binding.recyclerView.apply {
            adapter = this@ImageAdViewHolder.adapter

            // When this resource flag is true, the ads go in a two-column grid with a span lookup;
            // otherwise they go in a vertical list with spacing between cards.
            val useGrid = context.resources.getBoolean(R.bool.grid_single_column)
            layoutManager = when {
                useGrid -> {
                    TwoColumnGridManager(2).apply {
                        spanSizeLookup = FullWidthSpanSizeLookup()
                    }
                }
                else -> {
                    // Added once in init, so rebinding the holder does not stack spacing.
                    addItemDecoration(
                        SpacingItemDecoration(itemView.resources.getDimensionPixelSize(R.dimen.ad_card_padding))
                    )
                    LinearLayoutManager(itemView.context)
                }
            }

            // The RecyclerView's own size does not follow its contents, so content updates skip a
            // full relayout.
            setHasFixedSize(true)
        }
    }

    override fun bind(component: GridComponent) {
        adapter.submit(component.ads)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onImageAdClick: (ImageAd) -> Unit,
            onDisplayAd: (ImageAd) -> Unit
        ): ImageAdViewHolder {
            val binding = ImageAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageAdViewHolder(binding, onImageAdClick, onDisplayAd)
        }
    }
}
