package app.feed.viewholder

import androidx.viewbinding.ViewBinding
import web2.LifecycleViewHolder
import app.model.GridComponent
import app.model.Teasers

/**
 * Simple base ViewHolder with only one abstract method: [bind].
 */
abstract class ComponentViewHolder(val viewBinding: ViewBinding) :
    LifecycleViewHolder(viewBinding.root) {
    abstract fun bind(component: GridComponent)
    /**
     * Does nothing by default. Override it to apply a partial update without a full rebind.
     */
    open fun bindPayload(payload: Teasers) = Unit
}
