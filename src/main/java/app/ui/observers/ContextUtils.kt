/*
 * Context helpers: one loads a drawable and tints it from a theme attribute at reduced alpha, and
 * the other shows a short toast.
 */
@file:JvmName("ContextUtilsKt")

package app.ui.observers

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import kotlin.math.roundToInt

fun Context.getTintedDrawable(
    @DrawableRes image: Int = 2131231297,
    @AttrRes color: Int = android.R.attr.textColor,
): Drawable {
    // A drawable that cannot be loaded throws IllegalArgumentException instead of returning null.
    val drawable = AppCompatResources.getDrawable(this, image)
        ?: throw IllegalArgumentException("Required value was null.".toString())
    drawable.apply {
        setTintMode(PorterDuff.Mode.DST_IN)
        val typedValue = TypedValue()
        val theme = this@getTintedDrawable.theme
        // Because resolveRefs is true, a reference attribute is followed to its final value before
        // data is read as the tint.
        theme.resolveAttribute(color, typedValue, true)
        setTint(typedValue.data)
        // This is 20 percent of 255: 20 * 2.55 rounds to 51.
        alpha = (20 * 2.55).roundToInt()
    }
    return drawable
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
