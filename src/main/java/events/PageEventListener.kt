package events

import android.graphics.PointF
import reader.data.Issue
import reader.data.ReaderEvent

/**
 * Told by the newspaper reader what the reader shows: zoom, zoom centre and reader state.
 */
interface PageEventListener {
    fun onZoomChanged(page: Int, issue: Issue)

    fun onZoomCenterChanged(issue: Issue, center: PointF)

    fun onStatusChanged(status: ReaderEvent)
}
