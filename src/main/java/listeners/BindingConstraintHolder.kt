/*
 * View holder that keeps a ListItemRenderModeBinding, is built on the binding's root view, and
 * declares view type 0.
 */
package listeners

import databinding.ListItemRenderModeBinding
import web2.LifecycleViewHolder

class BindingConstraintHolder(
    val binding: ListItemRenderModeBinding,
) : LifecycleViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }
}
