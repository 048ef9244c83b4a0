package app.feed.viewholder

import android.view.ViewGroup
import android.view.View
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

        /**
         * A holder with an empty view, for component types that show nothing.
         */
        fun create(parent: ViewGroup): EmptyViewHolder {
            val view = View(parent.context)
            return EmptyViewHolder(ViewBinding { view })
        }
    }
}
