/*
 * Holds the image link dialog's navigation arguments, read either from a Bundle or from a
 * SavedStateHandle. Both readers fall back to -1 when eventId is absent.
 */
package app.ui.binding

import androidx.navigation.NavArgs
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class ImageLinkDialogFragmentArgs(
    val eventId: Int = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageLinkDialogFragmentArgs {
            bundle.classLoader = ImageLinkDialogFragmentArgs::class.java.classLoader
            val __eventId: Int = if (bundle.containsKey("eventId")) {
                bundle.getInt("eventId")
            } else {
                -1
            }
            return ImageLinkDialogFragmentArgs(__eventId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImageLinkDialogFragmentArgs {
            val __eventId: Int = if (savedStateHandle.contains("eventId")) {
                // A present key that holds null is rejected with an exception, unlike a missing
                // key, which yields -1.
                savedStateHandle.get<Int>("eventId")
                    ?: throw IllegalArgumentException("Argument \"eventId\" of type integer does not support null values")
            } else {
                -1
            }
            return ImageLinkDialogFragmentArgs(__eventId)
        }
    }
}
