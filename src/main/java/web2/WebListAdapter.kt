/*
 * ListAdapter that starts each holder's lifecycle when its view attaches to the window and ends it
 * when the view detaches.
 */
package web2

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class WebListAdapter<T : Any, VH : LifecycleViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {

    final override fun onViewAttachedToWindow(holder: VH) {
        holder.onStart()
    }

    final override fun onViewDetachedFromWindow(holder: VH) {
        holder.onDestroy()
    }
}
