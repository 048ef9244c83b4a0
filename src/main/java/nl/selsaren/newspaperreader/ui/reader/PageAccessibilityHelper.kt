/*
 * Exposes each frame region of the page in a PageReaderView as a virtual accessibility node, so
 * touch exploration can announce and click articles. A region's virtual view id is the hash code
 * of its contour. Every callback maps an id back to a region or frame by comparing those hashes. A
 * node's description comes from its frame's title, and its bounds come from the outline path that
 * the view builds.
 */
package nl.selsaren.newspaperreader.ui.reader

import android.graphics.PathMeasure
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper
import app.graphics.toRegion
import nl.selsaren.newspaperreader.R
import nl.selsaren.newspaperreader.data.dto.PageFrameRegion

class PageAccessibilityHelper(host: PageReaderView) :
    ExploreByTouchHelper(host) {
    private val pageReaderView = host
    /**
     * Built on first access from the page the view holds at that moment, and kept afterwards.
     */
    private val regions: List<PageFrameRegion> by lazy {
        pageReaderView.page?.page?.frames?.flatMap { it.regions } ?: emptyList()
    }
    /**
     * Reused for every node and overwritten with the bounds of the region's outline.
     */
    private val bounds = Rect()

    override fun getVirtualViewAt(x: Float, y: Float): Int {
        val touchedX = x.toInt()
        val touchedY = y.toInt()

        // -1 equals ExploreByTouchHelper.HOST_ID, so a missing page, an unready view or a touch
        // that hits no region resolves to the host view itself.
        val page = pageReaderView.page ?: return -1
        if (!pageReaderView.isReady) {
            return -1
        }
        // Each region's outline path becomes a Region and is tested against the touch point
        // truncated to integers, so overlapping regions can all match.
        val touchedRegions = page.page!!.frames.flatMap { it.regions }.filter { region ->
            pageReaderView.buildRegionPath(page, region).toRegion().contains(touchedX, touchedY)
        }
        // the region with the shortest outline under the touch point wins
        return touchedRegions.minByOrNull { PathMeasure(pageReaderView.buildRegionPath(page, it), true).length }
            ?.contour?.hashCode() ?: -1
    }

    override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
        val page = pageReaderView.page
        if (page == null || !pageReaderView.isReady) {
            return
        }
        // These ids must agree with getVirtualViewAt and the other callbacks, which all use
        // contour hash codes.
        val contourHashCodeList = regions.map { it.contour.hashCode() }
        virtualViewIds.addAll(contourHashCodeList)
    }

    override fun onPerformActionForVirtualView(
        virtualViewId: Int,
        action: Int,
        arguments: Bundle?
    ): Boolean {
        val page = pageReaderView.page ?: return false
        // Resolves the id to the first frame that owns a region with that contour hash, and that
        // frame is passed on whatever action was requested.
        val frame = page.page!!.frames.firstOrNull {
            it.regions.any { it.contour.hashCode() == virtualViewId }
        }
        if (frame != null) {
            // With no listener set, the action is reported as not handled.
            pageReaderView.onArticleClickListener?.onArticleClick(page, frame) ?: return false
            return true
        }
        return false
    }

    override fun onPopulateNodeForVirtualView(
        virtualViewId: Int, node: AccessibilityNodeInfoCompat
    ) {
        node.setClassName(PageReaderView::class.qualifiedName)

        val page = pageReaderView.page
        // Falls back to the generic article title when no frame matches or its title is null or
        // empty.
        val description =
            page?.page?.frames?.firstOrNull { it.regions.any { it.contour.hashCode() == virtualViewId } }?.title
                .orEmpty().ifEmpty {
                    pageReaderView.context.getString(R.string.generic_article_title)
                }
        node.contentDescription = description
        if (page != null) {
            // The node bounds are the bounding box of the region's outline path, rounded to whole
            // pixels.
            regions.find { it.contour.hashCode() == virtualViewId }?.let {
                val path = pageReaderView.buildRegionPath(page, it)
                val rectF = RectF()
                path.computeBounds(rectF, true)
                rectF.round(bounds)
            }
        }
        node.setBoundsInParent(bounds)
        node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
    }
}
