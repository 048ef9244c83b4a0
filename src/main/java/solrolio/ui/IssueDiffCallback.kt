/*
 * DiffUtil item callback for NewspaperItem lists. Items match by title and count as unchanged only
 * when fully equal. A changed item yields a payload naming its download-state or selection change,
 * so the adapter can rebind just that part.
 */
package solrolio.ui

import androidx.recyclerview.widget.DiffUtil
import app.config.NewspaperItem

internal object IssueDiffCallback : DiffUtil.ItemCallback<NewspaperItem>() {

    override fun areItemsTheSame(
        oldItem: NewspaperItem,
        newItem: NewspaperItem
    ): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(
        oldItem: NewspaperItem,
        newItem: NewspaperItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(
        oldItem: NewspaperItem,
        newItem: NewspaperItem
    ): Any? {

        // Download state is checked first, so if both it and the selection changed, only the
        // Download payload is returned. Null means a full rebind.
        if (oldItem.downloadState != newItem.downloadState) {
            return SolroLioAction.Download(
                state = newItem.downloadState
            )
        } else if (oldItem.isSelected != newItem.isSelected) {
            return SolroLioAction.Selection(isSelected = newItem.isSelected)
        } else {
            return null
        }

    }

}
