/*
 * Binds a section header: the title text, at most one divider chosen by the component's border
 * position, an end-side close icon when the component has a page path, and a click listener on the
 * whole row built from the component and this holder.
 */
package app.feed.viewholder

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.R
import app.databinding.SectionHeaderBinding
import app.config.BorderPosition
import app.model.GridComponent

class SectionHeaderViewHolder(
    private val binding: SectionHeaderBinding,
    val onSectionHeaderClick: (String, String) -> Unit
) : ComponentViewHolder(binding) {
    override fun bind(component: GridComponent) {
        with(binding) {
            title.text = component.gridComponentSectionHeader
            componentSectionHeaderDividerTop.isVisible = component.showTopBorder
            componentSectionHeaderDividerBottom.isVisible = component.showBottomBorder
            // A resource id of 0 tells setCompoundDrawablesWithIntrinsicBounds to draw nothing, so
            // the icon is cleared on a recycled row.
            val closableIcon = if (component.canClose) R.drawable.ic_close else 0
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, closableIcon, 0)
            root.setOnClickListener(
                GridItemClickListener(component, this@SectionHeaderViewHolder)
            )
        }
    }

    /**
     * A page path made only of whitespace counts as blank and gives no close icon.
     */
    private val GridComponent.canClose: Boolean get() = gridComponentPagePath.isNotBlank()

    /**
     * Top shows only the top divider and Bottom only the bottom one, while any other position
     * hides both.
     */
    private val GridComponent.showTopBorder: Boolean
        get() = when (borderPosition) {
            BorderPosition.Top -> true
            else -> false
        }

    private val GridComponent.showBottomBorder: Boolean
        get() = when (borderPosition) {
            BorderPosition.Bottom -> true
            else -> false
        }

    companion object {
        private const val ZERO = 0

        fun create(parent: ViewGroup, onSectionHeaderClick: (String, String) -> Unit) =
            SectionHeaderViewHolder(
                SectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onSectionHeaderClick
            )
    }
}
