/*
 * Shows a component's teasers in a nested RecyclerView fed by one TeaserAdapter, laid out as a
 * two-column grid on wide layouts and as a single column otherwise. The layout manager and spacing
 * are set once in init, so bind only hands each new teaser list to the adapter.
 */
package app.feed.viewholder

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import app.R
import app.databinding.GridTeasersBinding
import app.decoration.GridSpacingDecoration
import app.decoration.ListSpacingDecoration
import app.model.GridComponent
import items.ListItem
import app.extensions.submitItems

class GridTeaserViewHolder(
    binding: GridTeasersBinding,
    onTeaserClick: ((ListItem) -> Unit)
) : ComponentViewHolder(binding) {

    override fun bind(component: GridComponent) {
        adapter.submitItems(component.teasers)
    }

    //  Adapter
    private val adapter = TeaserAdapter(onTeaserClick)

    //  Layout managers
    init {
        val mContext = itemView.context
        val isWideLayout = mContext.resources.getBoolean(R.bool.wide_layout_active)
        // For example, a wide layout gives two spans and a GridSpacingDecoration using both
        // grid_margin and grid_section_spacing, while a narrow one gives one span and a
        // ListSpacingDecoration using grid_margin only.
        val spanCount: Int = if (isWideLayout) 2 else 1
        val spacing =
            itemView.resources.getDimensionPixelSize(R.dimen.grid_margin)
        val sectionSpacing =
            itemView.resources.getDimensionPixelSize(R.dimen.grid_section_spacing)

        // Teaser list
        binding.recycler.apply {
            // The qualifier picks the holder's TeaserAdapter over RecyclerView.adapter; it is
            // already set here because its initializer comes before this init block in source
            // order.
            adapter = this@GridTeaserViewHolder.adapter
            setHasFixedSize(false)
            layoutManager = GridLayoutManager(itemView.context, spanCount)
            // Spacing between teasers
            if (isWideLayout) addItemDecoration(
                GridSpacingDecoration(
                    spacing = spacing,
                    groupSpacing = sectionSpacing,
                    numColumns = spanCount
                )
            ) else addItemDecoration(
                ListSpacingDecoration(spacing)
            )
        }
    }

    companion object {
        private const val ZERO = 0

        fun create(parent: ViewGroup, onTeaserClick: (ListItem) -> Unit) =
            GridTeaserViewHolder(
                GridTeasersBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onTeaserClick
            )
    }
}
