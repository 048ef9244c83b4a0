package app.search2

import androidx.recyclerview.widget.RecyclerView
import views.DualTextViewHolder

/**
 * A View Holder that is used to display a search keyword.
 * @param binding The binding of the keyword item view.
 */
class FacetViewHolder(val binding: DualTextViewHolder) :
    RecyclerView.ViewHolder(binding.primaryView)
