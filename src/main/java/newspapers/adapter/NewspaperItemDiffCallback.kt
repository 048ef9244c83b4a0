/*
 * Tells the list differ which banners are the same item and whether their shown content changed.
 */
package newspapers.adapter

import androidx.recyclerview.widget.DiffUtil
import app.config.NotificationBanner

/**
 * DiffUtil.ItemCallback for NotificationBanner items.
 */
object NewspaperItemDiffCallback : DiffUtil.ItemCallback<NotificationBanner>() {
    override fun areItemsTheSame(oldItem: NotificationBanner, newItem: NotificationBanner): Boolean {
        // Banners with matching ids count as one item, even if their other fields differ.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: NotificationBanner, newItem: NotificationBanner): Boolean {
        return oldItem == newItem
    }
}
