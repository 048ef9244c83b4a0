/*
 * Loads remote images into ImageViews through Coil's shared image loader, choosing scale type and
 * placeholder by teaser kind, and can dim a view to greyscale. bindTeaserImage sets the scale type
 * and then hands over to loadImage, which builds and enqueues one request per call; placeholderFor
 * supplies the drawables for both.
 */
package app.image

import kotlin.math.roundToInt
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.R
import app.teaser.TeaserKind
import app.ui.observers.getTintedDrawable
import coil.Coil
import coil.request.ImageRequest

/**
 * Returns the given placeholder drawable, tinted with the text colour.
 */
fun placeholderFor(
    imageView: ImageView,
    @DrawableRes placeholderId: Int = R.drawable.ic_transparent_square,
): Drawable =
    imageView.context.getTintedDrawable(
        placeholderId,
        android.R.attr.textColor,
    )

/**
 * Large teasers are cropped over the feed-card placeholder; Compact and Text teasers are fitted
 * whole over a transparent square; every other kind is cropped over the transparent square.
 */
fun bindTeaserImage(imageView: ImageView, teaserType: TeaserKind, source: String?) {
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

fun loadImage(
    imageView: ImageView,
    source: String?,
    errorPlaceholder: Drawable = placeholderFor(imageView, R.drawable.ic_default_article_thumbnail),
    imagePlaceholder: Drawable = placeholderFor(imageView),
) {
    val errorCallback = {}
    val successCallback = {}

    // Coil shows imagePlaceholder while loading, errorPlaceholder when the load fails, and the
    // fallback when source is null; enqueue returns at once and the view is filled later.
    val imageLoader = Coil.imageLoader(imageView.context)
    val builder = ImageRequest.Builder(imageView.context)
    builder.data(source)
    builder.target(imageView)
    builder.placeholder(imagePlaceholder)
    builder.error(errorPlaceholder)
    // The fallback shows the same drawable as the loading placeholder.
    builder.fallback(imagePlaceholder)
    builder.listener(ImageRequestListener(errorCallback, successCallback))
    imageLoader.enqueue(builder.build())
}

@Suppress("detekt:MagicNumber")
fun setGrayscale(imageView: ImageView, value: Boolean) {
    // Zero saturation strips all colour, and the alpha below is 0.4 × 255 = 102 out of 255, so a
    // greyscale image is also faded; passing false clears the filter and restores full opacity.
    val filter =
        if (value) ColorMatrix().apply { setSaturation(0f) }.run {
            ColorMatrixColorFilter(this)
        } else {
            null
        }
    imageView.colorFilter = filter
    imageView.imageAlpha =
        if (value) {
            (0.4f * 255).roundToInt()
        } else {
            255
        }
}
