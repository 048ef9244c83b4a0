/*
 * Pairs a bitmap-backed drawable with a sampled flag, and treats two results as equal only when
 * both values match.
 */
package app.cache

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class DrawableResult(
    drawable: BitmapDrawable,
    val isSampled: Boolean,
) {
    val drawable: Drawable = drawable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableResult && drawable == other.drawable && isSampled == other.isSampled
    }

    /**
     * Combines the hashes as drawable hash times 31 plus the flag hash, using the same fields
     * equals compares.
     */
    override fun hashCode(): Int = drawable.hashCode() * 31 + isSampled.hashCode()
}
