package app.extensions

import android.util.Size
import kotlin.math.roundToInt

/**
 * The size with its width and height multiplied by the given factors.
 */
fun Size.scale(x: Float, y: Float): Size = Size((width * x).roundToInt(), (height * y).roundToInt())
