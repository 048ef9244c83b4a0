package newspapers.adapter

import androidx.recyclerview.widget.RecyclerView
import app.config.NotificationBanner
import databinding.NewspaperItemBinding

/**
 * ViewHolder for displaying a NotificationBanner item in a RecyclerView.
 */
class NewspaperViewHolder(
    val binding: NewspaperItemBinding,
    val onButtonClicked: (NotificationBanner) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Matches the 0 that getItemViewType returns when the adapter does not override it.
         */
        const val DEFAULT_TYPE = 0
    }
}
