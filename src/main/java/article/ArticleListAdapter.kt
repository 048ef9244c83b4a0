/*
 * Shows a list of ArticleDetailImage items in a RecyclerView, with each row loading its item's
 * imageUri into the row's image view through Coil. ArticleListAdapter inflates rows into
 * ArticleViewHolder. ListAdapter uses the item callback passed to the constructor, usually the
 * shared companion diffCallback, to decide which rows to rebind when a new list is submitted.
 */
package article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import coil.load
import databinding.ArticleItemBinding
import reader.data.ArticleDetailImage

class ArticleListAdapter(
    diffCallback: DiffUtil.ItemCallback<ArticleDetailImage>
) : ListAdapter<ArticleDetailImage, ArticleViewHolder>(diffCallback) {

    companion object {
        val diffCallback: DiffUtil.ItemCallback<ArticleDetailImage> = ArticleDiffCallback()
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        holder.binding.articleImageView.load(data = getItem(position).imageUri)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The row is inflated with attachToRoot false because RecyclerView attaches the view
        // itself.
        return ArticleViewHolder(ArticleItemBinding.bind(inflater.inflate(R.layout.article_item, parent, false)))
    }

    private class ArticleDiffCallback : DiffUtil.ItemCallback<ArticleDetailImage>() {

        override fun areItemsTheSame(
            oldItem: ArticleDetailImage, newItem: ArticleDetailImage
        ): Boolean {
            // Every pair of items is treated as the same item
            return true
        }

        /**
         * Compares with ArticleDetailImage's equals, so a row is rebound only when its item
         * differs from the old one.
         */
        override fun areContentsTheSame(
            oldItem: ArticleDetailImage,
            newItem: ArticleDetailImage
        ): Boolean {
            return oldItem == newItem
        }

    }
}
