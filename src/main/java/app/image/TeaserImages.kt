package app.image

import analytics.round
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.R
import app.teaser.TeaserKind
import app.ui.observers.getTintedDrawable
import V2.h_2

/**
 * Returns the given placeholder drawable, tinted with the text colour.
 */
fun placeholderFor(
    imageView: ImageView,
    @DrawableRes placeholderId: Int = R.drawable.ic_transparent_square,
): Drawable =
    getTintedDrawable(
        imageView.context,
        placeholderId,
        android.R.attr.textColor,
    )

fun bindTeaserImage(imageView: ImageView, teaserType: TeaserKind, source: String?) {
    // Only Compact and Text teasers fit the whole image in view; every other kind is cropped to
    // fill it.
    val (scaleType, placeholderId) =
        when (teaserType) {
            is TeaserKind.Large -> ImageView.ScaleType.CENTER_CROP to
                R.drawable.ic_feed_card_placeholder

            is TeaserKind.Compact,
            is TeaserKind.Text,
            ->
                ImageView.ScaleType.FIT_CENTER to
                    R.drawable.ic_transparent_square

            else -> ImageView.ScaleType.CENTER_CROP to
                R.drawable.ic_transparent_square
        }

    imageView.scaleType = scaleType

    loadImage(
        imageView,
        source,
        imagePlaceholder = placeholderFor(imageView, placeholderId),
    )
}

/**
 * By default an error shows a tinted article thumbnail and loading shows a tinted transparent
 * square, both built fresh on each call.
 */
fun loadImage(
    imageView: ImageView,
    source: String?,
    errorPlaceholder: Drawable = placeholderFor(imageView, R.drawable.ic_default_article_thumbnail),
    imagePlaceholder: Drawable = placeholderFor(imageView),
) {
    val errorCallback = {}
    val successCallback = {}

    val imageLoader = L2.a_2.a(imageView.context)
    val builder = h_2.a_2(imageView.context)
    builder.c = source
    builder.e(imageView)
    builder.b()
    builder.E = imagePlaceholder
    builder.D = 0
    builder.G = errorPlaceholder
    builder.F = 0
    // The fallback shows the same drawable as the loading placeholder.
    builder.I = imagePlaceholder
    builder.H = 0
    builder.e = ImageRequestListener(errorCallback, successCallback)
    imageLoader.a(builder.a())
}

/**
 * True zeroes saturation and dims alpha to 0.4 × 255 ≈ 102; false clears the filter and restores
 * full 255.
 */
@Suppress("detekt:MagicNumber")
fun setGrayscale(imageView: ImageView, value: Boolean) {
    val filter =
        if (value) ColorMatrix().apply { setSaturation(0f) }.run {
            ColorMatrixColorFilter(this)
        } else {
            null
        }
    imageView.colorFilter = filter
    imageView.imageAlpha =
        if (value) {
            (0.4f * 255).round()
        } else {
            255
        }
}
