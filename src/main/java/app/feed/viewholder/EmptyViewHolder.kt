package app.feed.viewholder

import androidx.viewbinding.ViewBinding
import app.model.GridComponent

/**
 * Fallback class for showing nothing.
 */
class EmptyViewHolder(binding: ViewBinding) : ComponentViewHolder(binding) {
    /**
     * Binding does nothing, so the view stays as it was inflated.
     */
    override fun bind(component: GridComponent) = Unit

    companion object {
        private const val ZERO = 0
    }
}
