/*
 * Gives each grid position a span of one column.
 */
package app.feed.viewholder

import androidx.recyclerview.widget.GridLayoutManager

internal class FullWidthSpanSizeLookup() : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int) = 1
}
