package tracking

import android.graphics.PointF
import reader.data.Issue
import reader.data.ReaderEvent

/**
 * Receives what the reader does with an issue's pages, for tracking.
 */
interface PageEventListener {
    fun onZoomChanged(page: Int, issue: Issue)

    fun onZoomCenterChanged(issue: Issue, center: PointF)

    fun onStatusChanged(status: ReaderEvent)
}
