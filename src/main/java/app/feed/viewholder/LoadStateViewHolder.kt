/*
 * Holds the load-state row and wires its retry button to the given action once, at creation.
 */
package app.feed.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoadStateBinding

class LoadStateViewHolder(
    val binding: LoadStateBinding,
    retry: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.retryButton.setOnClickListener { retry() }
    }
}
