package app.image

import android.widget.ImageView

/**
 * Loads the image at the URL into this view, with the default placeholders.
 */
fun ImageView.loadImage(source: String?) = loadImage(this, source)
