/*
 * Adds an item decoration to a RecyclerView, using a spacing size read in pixels from the view's
 * own resources.
 */
package app.extensions

import app.ui.fragments.ItemSpacingDecoration

import androidx.recyclerview.widget.RecyclerView

object RecyclerSpacingHelper {
    @JvmStatic
    fun RecyclerView.applyItemSpacing() {
        // 2131165270 is the item spacing dimension resource
        val borderDimen = resources.getDimensionPixelSize(2131165270)
        addItemDecoration(ItemSpacingDecoration(borderDimen))
    }
}
