package gradient

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue

/**
 * The header gradient of a podcast: from its base colour at the top to the window background.
 */
object Gradients {
    fun create(context: Context, baseColor: Int): GradientDrawable {
        val background = TypedValue()
        context.theme.resolveAttribute(android.R.attr.colorBackground, background, true)
        return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(baseColor, background.data))
    }
}
