package app.config

/**
 * An event the web content raised through the JS bridge, queued until the screen that handles it
 * takes it. Galleries and image-link dialogs are kept in the response cache and opened by number.
 */
sealed class NavigationAction : Resolvable {
    data class Article(val articleId: Int, val title: String) : NavigationAction()

    data class Navigate(val destination: NavigationDestination) : NavigationAction()

    data class Tab(val destination: NavigationDestination) : NavigationAction()

    data class PageByPath(val path: String, val title: String?) : NavigationAction()

    data class Gallery(val galleryId: Int, val images: List<GalleryImage>) : NavigationAction(), Response

    data class ImageLinkDialog(val id: String?, val url: String?) : NavigationAction(), Response

    data class Tracking(val eventName: String, val properties: Map<String, String>?) : NavigationAction()

    data class Flag(val value: Boolean) : NavigationAction()
}
