package app.ui.binding

import androidx.navigation.NavArgs
import android.os.Bundle

/**
 * -1 means no eventId. It is used as the default and when the bundle lacks the key.
 */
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
    }
}
