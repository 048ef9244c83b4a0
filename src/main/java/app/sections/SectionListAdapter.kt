/*
 * Shows each SelectableItem as a row with its name. Every row is dimmed except the one at
 * selectedPosition. Rows are inflated from ImageAdBinding into SectionViewHolder, which gets the
 * click callback, and each bind stores the item on the holder as its section. Submitted lists are
 * diffed with SectionDiffCallback.
 */
package app.sections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import layouts.ImageAdBinding
import app.model2.SelectableItem
import ui.section.SectionViewHolder

class SectionListAdapter(
    private val onSectionClick: (SelectableItem) -> Unit
) : ListAdapter<SelectableItem, SectionViewHolder>(diffCallback) {

    /**
     * -1 means no row is highlighted, so every row is drawn at 0.7 alpha. Assigning it does not
     * rebind rows, so it must be set before submitList.
     */
    var selectedPosition: Int = -1

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        // With selectedPosition 2, row 2 is drawn at full opacity and rows 0, 1 and 3 at 0.7.
        val alpha = if (position == selectedPosition) 1f else 0.7f
        val item = getItem(position)
        holder.section = item
        with(holder.binding) {
            label.text = item.name
            label.alpha = alpha
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder =
        SectionViewHolder(
            ImageAdBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onSectionClick
        )

    class SectionDiffCallback : DiffUtil.ItemCallback<SelectableItem>() {
        // Item identity is the name, so two items with equal names count as one row.
        override fun areItemsTheSame(oldItem: SelectableItem, newItem: SelectableItem): Boolean =
            oldItem.name == newItem.name

        // Only ids are compared, so a change in another field under the same id does not trigger a
        // rebind.
        override fun areContentsTheSame(oldItem: SelectableItem, newItem: SelectableItem): Boolean =
            oldItem.id == newItem.id
    }

    companion object {
        /**
         * One stateless callback shared by every adapter instance.
         */
        private val diffCallback = SectionDiffCallback()
    }
}
