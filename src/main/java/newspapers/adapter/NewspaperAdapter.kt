/*
 * Shows notification banners as a RecyclerView list with a message and a button, and a button
 * click passes its banner to the callback. NewspaperItemDiffCallback compares old and new lists.
 */
package newspapers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.config.NotificationBanner
import databinding.NewspaperItemBinding

class NewspaperAdapter(
    private val onButtonClicked: (NotificationBanner) -> Unit,
) : ListAdapter<NotificationBanner, NewspaperViewHolder>(
    NewspaperItemDiffCallback,
) {

    override fun onBindViewHolder(holder: NewspaperViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.message.text = item.message
        holder.binding.button.apply {
            text = item.buttonText
            // The listener is set again on every bind, so a recycled holder reports the banner
            // bound to it now, not an earlier one.
            setOnClickListener { holder.onButtonClicked(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewspaperViewHolder {
        return NewspaperViewHolder(
            binding = NewspaperItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onButtonClicked = onButtonClicked,
        )
    }
}
