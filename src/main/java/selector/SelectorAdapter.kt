package selector

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.Selector

/**
 * The selector dialog's rows: each shows its name, checked when it is the stored choice, and a tap
 * hands the row to [onSelected].
 */
class SelectorAdapter(
    private val onSelected: (Selector<*>) -> Unit,
) : ListAdapter<Selector<*>, SelectorAdapter.SelectorViewHolder>(SelectorDiffCallback) {

    class SelectorViewHolder(val name: CheckedTextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectorViewHolder =
        SelectorViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_selector, parent, false) as CheckedTextView
        )

    override fun onBindViewHolder(holder: SelectorViewHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.name
        holder.name.isChecked = item.isSelected
        holder.name.setOnClickListener { onSelected(item) }
    }

    private object SelectorDiffCallback : DiffUtil.ItemCallback<Selector<*>>() {
        override fun areItemsTheSame(oldItem: Selector<*>, newItem: Selector<*>): Boolean =
            oldItem.value == newItem.value

        override fun areContentsTheSame(oldItem: Selector<*>, newItem: Selector<*>): Boolean =
            oldItem == newItem
    }
}
