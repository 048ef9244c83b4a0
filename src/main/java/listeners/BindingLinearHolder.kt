/*
 * View holder that keeps a ListItemRenderFooterBinding, is built on the binding's root view, and
 * declares view type 0.
 */
package listeners

import databinding.ListItemRenderFooterBinding
import web2.LifecycleViewHolder

class BindingLinearHolder(
    val binding: ListItemRenderFooterBinding,
) : LifecycleViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }
}
