package app.ui.observers

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/**
 * The context helpers under the name their callers use.
 */
object ContextUtils {

    @JvmStatic
    fun showToast(context: Context, message: String) = context.showToast(message)

    /**
     * The drawable tinted with the default colour (the text colour). defaults marks the arguments
     * a call leaves to their defaults; bit 2 is the colour, which no caller passes, so the default
     * colour is always used.
     */
    @JvmStatic
    fun getTintedDrawableOrDefault(context: Context, @DrawableRes image: Int, defaults: Int = 2): Drawable =
        context.getTintedDrawable(image)
}
