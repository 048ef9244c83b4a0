/*
 * While an issue view is loaded, records the touched half as the page side and reports the touch
 * point as the new zoom center.
 */
package nl.selsaren.newspaperreader.ui.reader

import android.graphics.PointF
import app.model2.ArticleTarget2

class TouchHandler(private val host: ReaderViewModel) : (ArticleTarget2, PointF) -> Unit {
    override fun invoke(half: ArticleTarget2, point: PointF) {
        host.issueView.value?.let {
            host.pageSide.value = half
            host.readerEventsTracker.onZoomCenterChanged(it, point)
        }
    }
}
