package nl.selsaren.pubble.data.model

import com.squareup.moshi.JsonClass

/**
 * A navigation request of a web page through the JS bridge: a JSON object told apart by its
 * "name" (the route); a route the app doesn't know is Unknown.
 */
@JsonClass(generateAdapter = true)
sealed class NavigationEvent {
    data class Article(val id: String, val title: String) : NavigationEvent()

    data object Register : NavigationEvent()

    data class AppGallery(val eventId: Int, val images: List<Image>) : NavigationEvent() {
        data class Image(val id: Int, val url: String, val alt: String?, val caption: String?)
    }

    data object Settings : NavigationEvent()

    data object OsAppSettings : NavigationEvent()

    data object CookieConsent : NavigationEvent()

    data class ImageLinkDialog(val eventId: String?, val url: String?) : NavigationEvent()

    data object LoginOrRegister : NavigationEvent()

    data class PageByPath(val path: String, val title: String?) : NavigationEvent()

    data object Login : NavigationEvent()

    data class Unknown(val name: String?) : NavigationEvent()

    fun route(): String? = when (this) {
        is Unknown -> name
        else -> NavigationEventJsonAdapter.ROUTES.entries.firstOrNull { it.value == this::class }?.key
    }
}

/**
 * A tracking event of a web page through the JS bridge: its name and string properties.
 */
@JsonClass(generateAdapter = true)
data class TrackingEvent(val name: String, val properties: Map<String, String>?)
