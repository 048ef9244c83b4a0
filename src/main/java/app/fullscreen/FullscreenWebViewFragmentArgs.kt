/*
 * Builds the fullscreen web view's navigation arguments from either a Bundle or a
 * SavedStateHandle, using the same defaults in both: targetUrl falls back to "/", title to null
 * and the three flags to false.
 */
package app.fullscreen

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.lifecycle.SavedStateHandle

data class FullscreenWebViewFragmentArgs(
	val targetUrl: String = "/",
	val title: String? = null,
	val showToolbar: Boolean = false,
	val isTab: Boolean = false,
	val shouldTrackScreen: Boolean = false
) : NavArgs {

	companion object {
		/** @suppress */
		@JvmStatic
		fun fromBundle(bundle: Bundle): FullscreenWebViewFragmentArgs {
			// Values are read from the bundle only after this, so they are unparcelled with this
			// class's loader.
			bundle.classLoader = FullscreenWebViewFragmentArgs::class.java.classLoader
			val __targetUrl : String?
			if (bundle.containsKey("targetUrl")) {
				__targetUrl = bundle.getString("targetUrl")
				if (__targetUrl == null) {
					throw IllegalArgumentException("Argument \"targetUrl\" is marked as non-null but was passed a null value.")
				}
			} else {
				__targetUrl = "/"
			}
			val __title : String?
			if (bundle.containsKey("title")) {
				__title = bundle.getString("title")
			} else {
				__title = null
			}
			val __showToolbar : Boolean
			// Each flag is read only when its key exists, so a missing key gives false rather than
			// whatever getBoolean would return.
			if (bundle.containsKey("showToolbar")) {
				__showToolbar = bundle.getBoolean("showToolbar")
			} else {
				__showToolbar = false
			}
			val __isTab : Boolean
			if (bundle.containsKey("isTab")) {
				__isTab = bundle.getBoolean("isTab")
			} else {
				__isTab = false
			}
			val __shouldTrackScreen : Boolean
			if (bundle.containsKey("shouldTrackScreen")) {
				__shouldTrackScreen = bundle.getBoolean("shouldTrackScreen")
			} else {
				__shouldTrackScreen = false
			}
			return FullscreenWebViewFragmentArgs(__targetUrl, __title, __showToolbar, __isTab, __shouldTrackScreen)
		}

		/** The same arguments as a view model's saved state holds them. */
		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FullscreenWebViewFragmentArgs {
			val __targetUrl: String?
			if (savedStateHandle.contains("targetUrl")) {
				// As with the bundle, a stored null throws and only an absent key gives "/".
				__targetUrl = savedStateHandle["targetUrl"]
				if (__targetUrl == null) {
					throw IllegalArgumentException("Argument \"targetUrl\" is marked as non-null but was passed a null value")
				}
			} else {
				__targetUrl = "/"
			}
			// Here the other values skip the presence check: a missing or null title stays null,
			// and a missing or null flag becomes false through the elvis operator.
			return FullscreenWebViewFragmentArgs(
				__targetUrl,
				savedStateHandle.get<String>("title"),
				savedStateHandle.get<Boolean>("showToolbar") ?: false,
				savedStateHandle.get<Boolean>("isTab") ?: false,
				savedStateHandle.get<Boolean>("shouldTrackScreen") ?: false
			)
		}
	}
}
