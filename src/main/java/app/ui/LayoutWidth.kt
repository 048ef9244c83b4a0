package app.ui

import android.content.res.Resources
import android.view.ViewGroup

/**
 * The layout width for an ad of [width] pixels: the ad's own width, or the whole width when the ad
 * is as wide as the screen or wider.
 */
fun layoutWidth(resources: Resources, width: Int): Int =
    if (width >= resources.displayMetrics.widthPixels) ViewGroup.LayoutParams.MATCH_PARENT else width
