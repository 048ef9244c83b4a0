/*
 * Interpolates rectangles for property animations and can write into one shared rectangle instead
 * of allocating.
 */
package app.util2

import android.animation.TypeEvaluator
import android.graphics.RectF

class RectFEvaluator : TypeEvaluator<RectF> {
    var reusableRect: RectF? = null

    override fun evaluate(fraction: Float, startValue: RectF, endValue: RectF): RectF {
        // Each edge is interpolated linearly: left going from 0 to 100 at fraction 0.25 gives 25.
        val left = (endValue.left - startValue.left) * fraction + startValue.left
        val top = (endValue.top - startValue.top) * fraction + startValue.top
        val right = (endValue.right - startValue.right) * fraction + startValue.right
        val bottom = (endValue.bottom - startValue.bottom) * fraction + startValue.bottom

        // When reusableRect is set, that object itself is returned, so an earlier result changes
        // too.
        return reusableRect?.apply {
            set(left, top, right, bottom)
        } ?: RectF(left, top, right, bottom)
    }
}
