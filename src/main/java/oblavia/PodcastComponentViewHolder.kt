/*
 * Base view holder for podcast component rows that takes any view binding.
 */
package oblavia

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.model.PodcastComponent
import app.model.PodcastPayload

abstract class PodcastComponentViewHolder(val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(component: PodcastComponent)
    /**
     * Optional partial update; by default a payload changes nothing.
     */
    open fun bindPayload(payload: PodcastPayload) {}
}
