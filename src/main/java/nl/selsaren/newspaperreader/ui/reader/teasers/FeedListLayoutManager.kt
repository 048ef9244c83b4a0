/*
 * A linear layout manager whose smooth scrolls use a custom scroller. Its speed per pixel depends
 * on screen density. The scroller asks this manager for the scroll direction toward the target.
 */
package nl.selsaren.newspaperreader.ui.reader.teasers

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.BaseFeedLayoutManager

// LinearLayoutManager does not use the context, so none is passed.
internal class FeedListLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {

  /**
   * A new scroller is built for each request, aimed at the given position.
   */
  override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
    val smoothScroller = SmoothScroller(recyclerView.context).apply {
      targetPosition = position
    }
    startSmoothScroll(smoothScroller)
  }

  private inner class SmoothScroller(context: Context) : BaseFeedLayoutManager(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
      // The constant is divided by the screen density. For example, 15 / 480 dpi gives about 0.031
      // ms per pixel, so denser screens scroll each pixel faster.
      return PIXELS_PER_INCH_TO_MS / displayMetrics.densityDpi
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
      // Delegates to the outer manager, which computes the direction from its own orientation and
      // layout.
      return this@FeedListLayoutManager.computeScrollVectorForPosition(targetPosition)
    }
  }

  private companion object {
    const val PIXELS_PER_INCH_TO_MS = 15f
  }

}
