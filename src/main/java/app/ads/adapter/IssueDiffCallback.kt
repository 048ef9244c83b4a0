/*
 * Lets the paging adapter match rows by id and rebind a row when its title or image URL changes.
 */
package app.ads.adapter

import androidx.recyclerview.widget.DiffUtil
import app.config.ArticleData

object IssueDiffCallback : DiffUtil.ItemCallback<ArticleData>() {
    override fun areItemsTheSame(oldItem: ArticleData, newItem: ArticleData): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ArticleData, newItem: ArticleData): Boolean {
        // Other fields, such as the date, are not compared, so a change to them alone does not
        // rebind the row.
        return oldItem.id == newItem.id &&
                oldItem.title == newItem.title &&
                oldItem.imageUrl == newItem.imageUrl
    }
}
