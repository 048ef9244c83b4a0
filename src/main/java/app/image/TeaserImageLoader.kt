package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.R

/**
 * The image loading that list rows call by object name; each call goes to the top-level
 * [app.image.loadImage] with its tinted placeholders.
 */
object TeaserImages {

    fun load(image: ImageView, imageUrl: String?) = loadImage(image, imageUrl)

    fun loadImage(image: ImageView, imageUrl: String?) = app.image.loadImage(image, imageUrl)

    /**
     * defaults marks, as in a call that leaves arguments out, the placeholders to replace by the
     * default ones: bit 2 the error drawable, bit 3 the loading drawable. A null drawable also
     * takes the default.
     */
    @JvmStatic
    fun loadImage(
        imageView: ImageView,
        source: String?,
        errorPlaceholder: Drawable? = null,
        imagePlaceholder: Drawable? = null,
        defaults: Int = 0,
    ) {
        val error = errorPlaceholder?.takeIf { defaults and 4 == 0 }
            ?: placeholderFor(imageView, R.drawable.ic_default_article_thumbnail)
        val placeholder = imagePlaceholder?.takeIf { defaults and 8 == 0 }
            ?: placeholderFor(imageView)
        app.image.loadImage(imageView, source, error, placeholder)
    }
}
