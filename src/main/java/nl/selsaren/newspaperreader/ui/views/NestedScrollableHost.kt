/*
 * Wraps a single scrollable child inside a ViewPager2 and decides, for each gesture, whether the
 * child or the nearest ancestor pager gets a drag. On ACTION_DOWN it asks its parents not to
 * intercept. Once a move passes the touch slop, it keeps that request only if the drag runs mainly
 * along the pager's axis and the child can still scroll that way; otherwise it releases it. Every
 * path returns the default interception result, so the choice is made only through
 * requestDisallowInterceptTouchEvent.
 */
package nl.selsaren.newspaperreader.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private var touchSlop = 0
    /**
     * Position of the down event. Moves are measured from here, so deltas are totals since the
     * gesture began.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private val child get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            var v = parent
            while (v != null && v !is ViewPager2) {
                v = v.parent
            }
            return v as? ViewPager2
        }

    /**
     * The axis takes the pager's orientation values, 0 for horizontal and 1 for vertical. The sign
     * is flipped because a finger moving by +12 pulls the content back, so the check becomes
     * canScroll…(-1).
     */
    private fun canScrollInDirection(distance: Float, axis: Int): Boolean {
        val direction = -sign(distance).toInt()
        return when (axis) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val parentViewPager: ViewPager2 = parentViewPager ?: return super.onInterceptTouchEvent(e)
        val orientation = parentViewPager.orientation
        // Early return if child can't scroll in same direction as parent
        if (!canScrollInDirection(-1f, orientation) &&
            !canScrollInDirection(1f, orientation)
        ) {
            return super.onInterceptTouchEvent(e)
        }
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = e.x
                lastTouchY = e.y
                // Synchronize initial conditions with parent pager
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - lastTouchX
                val dy = e.y - lastTouchY
                // Movement along the pager's axis is halved. In a horizontal pager, dx 30 and dy
                // 20 give 15 against 20, so the gesture counts as vertical.
                val scaledDx = abs(dx) * if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) .5f else 1f
                val scaledDy = abs(dy) * if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) 1f else .5f
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    val canScroll = if ((orientation == ViewPager2.ORIENTATION_HORIZONTAL) == (scaledDy > scaledDx)) {
                        // Movement across the pager's axis is left to the ancestors.
                        false
                    } else if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                        canScrollInDirection(dx, orientation)
                    } else {
                        canScrollInDirection(dy, orientation)
                    }
                    parent.requestDisallowInterceptTouchEvent(canScroll)
                }

            }
        }

        return super.onInterceptTouchEvent(e)
    }
}
