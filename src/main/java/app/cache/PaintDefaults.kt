package app.cache

import android.graphics.Paint

object PaintDefaults {
    /**
     * One shared Paint with antialiasing and bitmap filtering; changes affect every user.
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
}
