/*
 * Each row's checked state comes only from its Selection's isSelected, and a tap just reports the
 * row. The check therefore moves only when the caller submits a new list, which DiffUtil compares
 * row by row.
 */
package selector

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nl.selsaren.pubble.domain.model.Selection

/**
 * The rows of the selector dialog: each shows its name, checked when it is the stored choice; a tap
 * hands the row to [onSelected].
 */
class SelectorAdapter(private val onSelected: (Selection) -> Unit) :
    ListAdapter<Selection, SelectorAdapter.ViewHolder>(SelectionDiff) {

    /**
     * The row's layout root is itself a CheckedTextView, so the holder keeps it directly.
     */
    class ViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView,
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val selection = getItem(position)
        holder.view.text = selection.name
        holder.view.isChecked = selection.isSelected
        /**
         * The listener captures this binding's Selection, and each rebind replaces it, so a
         * recycled row reports its current item.
         */
        holder.view.setOnClickListener { onSelected(selection) }
    }

    private object SelectionDiff : DiffUtil.ItemCallback<Selection>() {
        /**
         * Rows with the same value count as one row even when their name or checked state changed,
         * so DiffUtil rebinds the row instead of removing and inserting it.
         */
        override fun areItemsTheSame(oldItem: Selection, newItem: Selection): Boolean = oldItem.value == newItem.value

        override fun areContentsTheSame(oldItem: Selection, newItem: Selection): Boolean = oldItem == newItem
    }
}
