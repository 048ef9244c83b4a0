/*
 * Shows newsletters as checkable rows in a list. ListAdapter diffs each submitted list with
 * NewsletterDiffCallback, and a click hands the row's newsletter to the caller.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.Newsletter

class AccountAdapter(
    private val onItemClick: (Newsletter) -> Unit
) : ListAdapter<Newsletter, AccountAdapter.NewsletterViewHolder>(NewsletterDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsletterViewHolder =
        NewsletterViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView
        )

    override fun onBindViewHolder(holder: NewsletterViewHolder, position: Int) {
        val item = getItem(position)
        holder.view.text = item.name
        // The check mark only follows isSubscribed. A click does not toggle it, so the row changes
        // only when a list with a new value is submitted.
        holder.view.isChecked = item.isSubscribed
        holder.view.setOnClickListener { onItemClick(item) }
    }

    class NewsletterViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

    class NewsletterDiffCallback : DiffUtil.ItemCallback<Newsletter>() {
        /**
         * The same id counts as the same row, which may then move or be updated.
         */
        override fun areItemsTheSame(oldItem: Newsletter, newItem: Newsletter) = oldItem.id == newItem.id

        /**
         * equals decides whether a matching row is bound again.
         */
        override fun areContentsTheSame(oldItem: Newsletter, newItem: Newsletter) = oldItem == newItem
    }
}
