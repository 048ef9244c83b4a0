package app.config

/**
 * The image-link dialog's event as the event store keeps it: its callers (an image ad's
 * `ViewCommand.ImageLinkDialog(imageUrl, linkUrl)` through `setPair`, and the bridge's
 * `imageLinkDialog` route) put the image first, as `id`, and the link second, as `url`.
 */
val NavigationAction.ImageLinkDialog.imageUrl: String?
    get() = id

val NavigationAction.ImageLinkDialog.linkUrl: String?
    get() = url
