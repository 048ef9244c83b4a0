package bc

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import items.CardStyle
import items.ListItem

/**
 * A row of a teaser list, held through its view binding.
 */
abstract class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    open val binding: ViewBinding = binding

    /** The binding of the row's own layout. */
    open fun getComponentBinding(): ViewBinding = binding

    fun binding(): ViewBinding = getComponentBinding()

    /** Shows the item in the row; subclasses call it first, then fill their views. */
    open fun bind(item: ListItem) {
    }

    /** Raises the row's card for teasers with an image and lays text-only teasers flat. */
    fun bindRoot(root: View, style: CardStyle) {
        root.elevation = style.elevationDp * root.resources.displayMetrics.density
    }
}
