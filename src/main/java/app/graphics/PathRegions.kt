package app.graphics

import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region

/**
 * The area that this closed path encloses, for hit tests.
 */
fun Path.toRegion(): Region {
    val bounds = RectF()
    computeBounds(bounds, true)
    val clip = Rect()
    bounds.roundOut(clip)
    return Region().apply { setPath(this@toRegion, Region(clip)) }
}
