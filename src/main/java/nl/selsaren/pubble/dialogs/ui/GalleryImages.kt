package nl.selsaren.pubble.dialogs.ui

import app.config.GalleryImage
import model.CardImage

/**
 * The gallery's images as its pages, in order: the caption is the page's title; an image has no
 * credit.
 */
internal fun List<GalleryImage>.toCardImages(): List<CardImage> =
    mapIndexed { index, image -> CardImage(url = image.url, caption = image.caption, credit = null, index = index) }
