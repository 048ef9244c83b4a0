package app.reader

import androidx.recyclerview.widget.RecyclerView
import nl.selsaren.newspaperreader.ui.reader.ReaderRecyclerView
import kotlin.math.min

/**
 * Fades the list's top shadow in as the list scrolls down and out again as it returns to the top.
 */
class ReaderViewHelper(private val recyclerView: ReaderRecyclerView) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val decorations = this.recyclerView.decorations
        // The delegate adds the delta to its offset and keeps it at zero or above.
        decorations.delegate.setOffset(dy)
        val drawable = decorations.shadowDrawable
        val height = drawable.intrinsicHeight
        // Fully shown once the list has scrolled by the shadow's own height.
        val fraction = if (height > 0) min(1f, decorations.delegate.getOffset() / height.toFloat()) else 1f
        drawable.alpha = (decorations.animator.getInterpolation(fraction) * 255).toInt()
        this.recyclerView.invalidate()
    }
}
