package gesture

import android.view.ScaleGestureDetector
import android.view.View
import nl.selsaren.newspaperreader.ui.reader.ScalingCoverView

/**
 * A pinch on a page shrinks the page's cover towards its thumbnail in the overview; released past
 * halfway it goes on to the overview, otherwise it returns to the page.
 */
class CoverScaleListener(private val view: ScalingCoverView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        if (view.readerPager.visibility != View.VISIBLE || view.disableScaleGesture) return false
        if (view.pendingUpdate) {
            view.positionCover(null)
            view.pendingUpdate = false
        }
        view.coverScale = 1f
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Only a pinch that shrinks the page, and only down to the thumbnail's scale.
        val scale = (view.coverScale * detector.scaleFactor).coerceIn(view.targetScale, 1f)
        view.coverScale = scale
        view.progress = if (view.targetScale < 1f) (1f - scale) / (1f - view.targetScale) else 0f
        if (view.progress > 0f) {
            view.setDidHandle(true)
            view.updateCover(view.progress)
        }
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        if (view.progress <= 0f) return
        if (view.progress > 0.5f) view.zoomOutToOverview() else view.zoomIntoPage()
    }
}
