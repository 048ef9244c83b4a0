/*
 * Holds the inflated article row binding for ArticleListAdapter.
 */
package article

import androidx.recyclerview.widget.RecyclerView
import databinding.ArticleItemBinding

class ArticleViewHolder(
    val binding: ArticleItemBinding,
) : RecyclerView.ViewHolder(binding.root)
