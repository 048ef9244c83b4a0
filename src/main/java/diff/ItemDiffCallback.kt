/*
 * Treats two Newsletter items as the same row when their ids match, and as unchanged when they are
 * equal by equals.
 */
package diff

import androidx.recyclerview.widget.DiffUtil
import app.config.Newsletter

object ItemDiffCallback : DiffUtil.ItemCallback<Newsletter>() {
    override fun areItemsTheSame(oldItem: Newsletter, newItem: Newsletter): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Newsletter, newItem: Newsletter): Boolean {
        return oldItem == newItem
    }
}
