/*
 * Holds an inflated teaser binding and the date formatter that the adapter's bind step calls, with
 * the teaser container as its root view.
 */
package app.ads.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTeaserBinding
import dates.DateStyle
import java.util.Date

class ArticleViewHolder(
    val binding: ItemTeaserBinding,
    val formatDateAs: (DateStyle, Date) -> String
): RecyclerView.ViewHolder(binding.teaserContainer) {

    companion object {
        fun create(parent: ViewGroup, formatDateAs: (DateStyle, Date) -> String): ArticleViewHolder {
            // The view is not attached to the parent here because RecyclerView adds item views
            // itself.
            val binding = ItemTeaserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ArticleViewHolder(binding, formatDateAs)
        }
    }
}
