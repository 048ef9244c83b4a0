/*
 * Shows render mode choices between a header row and a footer row with a save button. Each
 * ListItem subtype maps to a view type number. onCreateViewHolder turns that number into a holder
 * class, and onBindViewHolder chooses its work by holder class, so the two mappings must stay in
 * step. Taps on an option row or on the footer button go straight to the two lambdas given to the
 * constructor.
 */
package app.rendermode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.model2.ListItem
import databinding.ListItemRenderFooterBinding
import databinding.ListItemRenderHeaderBinding
import databinding.ListItemRenderModeBinding
import listeners.BindingConstraintHolder
import listeners.BindingLinearHolder
import listeners.ModelClickListener
import listeners.PlainViewHolder
import web2.LifecycleViewHolder
import web2.WebListAdapter

class RenderModeAdapter(
    private val onItemClick: (ListItem.Item) -> kotlin.Unit,
    private val onSave: () -> kotlin.Unit
) : WebListAdapter<ListItem, LifecycleViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows count as the same item when their ids match. An option row therefore keeps its
         * place and is redrawn in place when only its selection changes, while contents are
         * compared with equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem.id == newItem.id
        }
    }

    // View types: 0 = header, 1 = render mode option, 2 = footer with save button
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ListItem.Header -> 0
        is ListItem.Item -> 1
        is ListItem.Footer -> 2
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        val listItem = getItem(position)
        when (holder) {
            is BindingConstraintHolder -> with(holder.binding) {
                // This cast holds only because view type 1 is the only type that creates a
                // BindingConstraintHolder, and only ListItem.Item gets that type; changing either
                // mapping makes it throw ClassCastException.
                val item = listItem as ListItem.Item
                val context = root.context
                val renderMode = item.renderMode
                icon.setImageResource(renderMode.iconRes)
                title.text = context.getString(renderMode.titleRes)
                // INVISIBLE rather than GONE keeps the check mark's space, so titles stay aligned
                // whether a row is selected or not.
                check.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
                root.setOnClickListener(ModelClickListener(onItemClick, item))
            }
            is BindingLinearHolder -> with(holder.binding) {
                button.setOnClickListener { onSave() }
            }
            is PlainViewHolder -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder = when (viewType) {
        1 -> BindingConstraintHolder(
            ListItemRenderModeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        2 -> BindingLinearHolder(
            ListItemRenderFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        0 -> PlainViewHolder(
            ListItemRenderHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        )
        else -> error("Unknown view type")
    }
}
