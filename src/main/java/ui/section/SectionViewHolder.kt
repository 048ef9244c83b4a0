/*
 * Holds a section row whose root must be a TextView, or the cast throws, and forwards taps through
 * a ClickDispatcher built from this holder and the listener.
 */
package ui.section

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ClickDispatcher
import layouts.ImageAdBinding
import app.model2.SelectableItem

class SectionViewHolder(
	val binding: ImageAdBinding,
	sectionClickListener: (SelectableItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root as TextView) {

	lateinit var section: SelectableItem

	init {
		itemView.setOnClickListener(ClickDispatcher(this, sectionClickListener))
	}
}
