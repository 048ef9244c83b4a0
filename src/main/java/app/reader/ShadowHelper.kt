package app.reader

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * Helper class to determine how to render shadow to the given [View].
 */
class ShadowHelper(view: View) {

    /**
     * Built on first access with no locking, so read it from one thread only.
     */
    val shadowDrawable: Drawable by lazy(mode = LazyThreadSafetyMode.NONE) {
        (ContextCompat.getDrawable(view.context, 2131230984) ?: throw IllegalArgumentException()).apply {
            // Starts fully transparent, so nothing shows until alpha is raised.
            alpha = 0
        }
    }

    /**
     * Reading shadowDrawable here forces the lazy during construction, so a missing drawable
     * throws from the constructor. Any view other than RecyclerView, NestedScrollView or WebView
     * also throws.
     */
    val delegate: ShadowDelegate =
        when (view) {
            is RecyclerView -> RecyclerShadowDelegate(shadowDrawable)
            is NestedScrollView, is WebView -> ScrollViewShadowDelegate(shadowDrawable)
            else -> throw IllegalArgumentException("$view is not a supported view type")
        }

    val animator = FastOutSlowInInterpolator()

    /**
     * Draws the shadow and keeps track of its offset.
     */
    abstract class ShadowDelegate {

        abstract fun draw(canvas: Canvas)

        abstract fun getOffset(): Int

        abstract fun setOffset(offset: Int)
    }

    /**
     * Shadow rendering delegate to [RecyclerView]; the offset accumulates the given deltas.
     */
    class RecyclerShadowDelegate(
            val drawable: Drawable
    ) : ShadowDelegate() {

        // Offset caused by vertical scrolling
        private var offset: Int = 0

        override fun draw(canvas: Canvas) {
            drawable.draw(canvas)
        }

        override fun getOffset(): Int = offset

        override fun setOffset(offset: Int) {
            // Deltas add up and the total is clamped at zero: 0 + 30 - 50 gives 0, not -20.
            this.offset = max(0, this.offset + offset)
        }
    }

    /**
     * Shadow rendering delegate to [NestedScrollView] and [WebView]; the shadow is drawn shifted down by the offset.
     */
    class ScrollViewShadowDelegate(
            val drawable: Drawable
    ) : ShadowDelegate() {

        // Offset caused by vertical scrolling
        private var offset: Int = 0

        override fun draw(canvas: Canvas) {
            // Save and restore so the translation does not leak into later drawing on this canvas.
            val saveCount = canvas.save()
            canvas.translate(0F, offset.toFloat())
            drawable.draw(canvas)
            canvas.restoreToCount(saveCount)
        }

        override fun getOffset(): Int = offset

        override fun setOffset(offset: Int) {
            // Takes an absolute offset, not a delta; negative values clamp to 0.
            this.offset = max(0, offset)
        }
    }
}
