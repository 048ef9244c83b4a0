package app.ads.model

/**
 * A display ad from the page's contents, shown as an image; a tap opens [targetUrl], through the
 * image link dialog when [showImageLinkDialog] is set.
 */
data class ImageAd(
    val advertisementId: Int,
    val width: Int,
    val height: Int,
    val imageUrl: String?,
    val targetUrl: String?,
    val showImageLinkDialog: Boolean,
)
