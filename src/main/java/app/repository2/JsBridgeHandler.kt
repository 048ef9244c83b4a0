package app.repository2

import app.config.GalleryImage
import app.config.MainTab
import app.config.NavigationAction
import app.config.NavigationDestination
import app.config.NavigationAction as NavigationTarget
import app.data2.PreferenceStore
import com.squareup.moshi.Moshi
import timber.log.Timber
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import lookup.Resolver
import nl.selsaren.pubble.data.model.NavigationEvent
import nl.selsaren.pubble.data.model.TrackingEvent

/**
 * Implementation of {@link PreferenceStore}. Processes incoming events and emits associated
 * {@link NavigationTarget} objects
 * 
 * @param  jsonParser (Moshi) The parser used for processing incoming events
 * @param  navigator (Resolver) Maps navigation actions to priorities and back
 */
class SelectionStoreImpl(
    private val jsonParser: Moshi,
    private val navigator: Resolver
) : PreferenceStore {
    /**
     * Every change replaces the deque with a fresh copy. StateFlow skips a value equal to the
     * current one, and a deque equals another with the same items in the same order, so only real
     * changes reach collectors.
     */
    private val _bridgeEvents = MutableStateFlow(ArrayDeque<NavigationTarget>())
    override val bridgeEvents: MutableStateFlow<ArrayDeque<NavigationTarget>> = _bridgeEvents

    /**
     * Receives basic navigation events and maps it to a {@link NavigationTarget} object
     * 
     * @param  route (String?) The serialized navigation event
     */
    override fun setAuthToken(route: String?) {
        // A missing or malformed payload, or a null result from fromJson, is logged and dropped.
        // Nothing is queued in those cases.
        val adapter = jsonParser.adapter(NavigationEvent::class.java)
        val basicNavigationEvent = runCatching {
            adapter.fromJson(route)
        }
            .onFailure { error ->
                Timber.e("Received error while processing JsBridgeEvent with value: null. Error was: $error")
            }
            .getOrNull() ?: return

        // The mapping below runs outside runCatching. If the article id is not a decimal that fits
        // in an Int, toInt throws and the exception reaches the caller.
        emit(
            when (basicNavigationEvent) {
                is NavigationEvent.Article -> NavigationAction.Article(
                    articleId = basicNavigationEvent.id.toInt(),
                    title = basicNavigationEvent.title
                )

                is NavigationEvent.Register -> NavigationAction.Navigate(
                    destination = NavigationDestination.Register
                )

                is NavigationEvent.AppGallery -> {
                    // The gallery itself is not put in the destination. Only its priority number
                    // from the navigator is, and getValue(priority) resolves it back later.
                    val gallery = NavigationAction.Gallery(
                        galleryId = basicNavigationEvent.eventId,
                        images = basicNavigationEvent.images.map { image ->
                            GalleryImage(
                                id = image.id,
                                url = image.url,
                                alt = image.alt,
                                caption = image.caption
                            )
                        }
                    )
                    // The destination carries only the number, so the gallery must be registered
                    // with the navigator before anyone resolves it.
                    NavigationAction.Navigate(
                        destination = NavigationDestination.OpenGallery(
                            eventId = navigator.priorityOf(value = gallery)
                        )
                    )
                }

                is NavigationEvent.Settings, is NavigationEvent.OsAppSettings -> NavigationAction.Navigate(
                    destination = NavigationDestination.Settings
                )

                is NavigationEvent.CookieConsent -> NavigationAction.Navigate(
                    destination = NavigationDestination.Consent
                )

                is NavigationEvent.ImageLinkDialog -> {
                    // This follows the gallery case: the dialog action is stored with the
                    // navigator and only its priority number travels in the destination.
                    val action = NavigationAction.ImageLinkDialog(id = basicNavigationEvent.eventId, url = basicNavigationEvent.url)
                    NavigationAction.Navigate(
                        destination = NavigationDestination.ImageLinkDialog(
                            eventId = navigator.priorityOf(value = action)
                        )
                    )
                }

                is NavigationEvent.LoginOrRegister -> NavigationAction.Navigate(
                    destination = NavigationDestination.Authentication
                )

                is NavigationEvent.PageByPath -> NavigationAction.PageByPath(
                    path = basicNavigationEvent.path,
                    title = basicNavigationEvent.title
                )

                is NavigationEvent.Login -> NavigationAction.Navigate(
                    destination = NavigationDestination.Login
                )

                is NavigationEvent.Unknown -> {
                    // Routes that are not recognised are logged and return early, so nothing is
                    // queued for them.
                    Timber.e("Received error while processing JsBridgeEvent.BasicNavigation with value: ${basicNavigationEvent.route()}. Route was not recognised or is unknown")
                    return
                }
            }
        )
    }

    /**
     * Maps the received image to a {@link NavigationTarget} object for display in a gallery.
     * 
     * @param  username (String) The URL of the gallery image.
     * @param  password (String) The caption of the gallery image.
     */
    override fun setCredentials(username: String?, password: String?) {
        // The gallery and image ids are fixed at 0 here. The first parameter is the image URL and
        // the second its caption, as SingleImageGalleryDialog(imageUrl, text) passes them.
        val gallery = NavigationAction.Gallery(
            galleryId = 0,
            images = listOf(GalleryImage(id = 0, url = username.orEmpty(), alt = null, caption = password))
        )

        emit(
            NavigationAction.Navigate(
                destination = NavigationDestination.OpenGallery(eventId = navigator.priorityOf(gallery))
            )
        )
    }

    /**
     * Maps an incoming tracking event to a {@link NavigationTarget} object.
     * 
     * @param  route (String?) The serialized tracking event.
     */
    override fun removeKey(route: String?) {
        // This has the same failure handling as setAuthToken: a parse error or a null result is
        // logged and no event is queued.
        val adapter = jsonParser.adapter(TrackingEvent::class.java)
        val trackingEvent = runCatching {
            adapter.fromJson(route)
        }
            .onFailure { error ->
                Timber.e("Received error while processing JsBridgeEvent with value: null. Error was: $error")
            }
            .getOrNull() ?: return

        emit(
            NavigationAction.Tracking(
                eventName = trackingEvent.name,
                properties = trackingEvent.properties
            )
        )
    }

    /**
     * Maps the provided boolean to a {@link NavigationAction} object.
     * 
     * @param  value (Boolean) The flag to emit.
     */
    override fun setFlag(value: Boolean) {
        emit(NavigationAction.Flag(value))
    }

    /**
     * Maps the selected tab to a navigation destination.
     * 
     * @param  value (String?) Representing the selected tab.
     */
    override fun setString(value: String?) {
        // A value with no matching tab route, including null unless some route is null, falls back
        // to Unknown and is logged without queuing anything.
        val destination = when (MainTab.entries.find { it.route == value } ?: MainTab.Unknown) {
            MainTab.News -> NavigationDestination.News
            MainTab.Newspaper -> NavigationDestination.NewspaperOverview
            MainTab.Podcast -> NavigationDestination.PodcastOverview
            MainTab.Unknown -> {
                Timber.e("Received error while processing JsBridgeTabSelection with value: $value. Tab was not recognised or is unknown.")
                return
            }
        }

        emit(NavigationAction.Tab(destination = destination))
    }

    /**
     * Removes the provided event from the pending events.
     * 
     * @param  event (NavigationTarget) The event to remove.
     */
    override fun setValue(event: NavigationTarget) {
        // This removes only the first equal occurrence. If the event is not present, the copy
        // equals the current deque and collectors are not notified.
        _bridgeEvents.update { session ->
            ArrayDeque(session).apply { remove(event) }
        }
    }

    /**
     * Returns the {@link NavigationTarget} object based on the specified priority.
     * 
     * @param  priority (Int) The priority of the destination.
     */
    override fun getValue(priority: Int): NavigationTarget? = navigator.resolve(priority)

    /**
     * Maps the provided event ID to a navigation destination for an image link dialog.
     * 
     * @param  link (String) The event identifier of the image link dialog.
     * @param  caption (String?) The URL of the image link dialog.
     */
    override fun setPair(link: String?, caption: String?) {
        // The link is used as the dialog id and the caption as its URL.
        val action = NavigationAction.ImageLinkDialog(id = link, url = caption)
        val destination = NavigationDestination.ImageLinkDialog(eventId = navigator.priorityOf(value = action))
        emit(
            NavigationAction.Navigate(
                destination = destination
            )
        )
    }

    /**
     * Appends the provided {@link NavigationAction} event to the pending events.
     * 
     * @param  event (NavigationAction) The event to be emitted.
     */
    fun emit(event: NavigationAction) {
        // update may run this lambda again if another thread changes the value at the same time.
        // Building a new deque instead of mutating the shared one keeps each retry correct.
        _bridgeEvents.update { session ->
            ArrayDeque(session).apply { addLast(event) }
        }
    }
}
