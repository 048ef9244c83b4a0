/*
 * Reads the slide's one required argument, imageId, from a navigation Bundle.
 */
package onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the support-journalism slide: the drawable it shows.
 */
data class SupportJournalismSlideArgs(
    val imageId: Int,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SupportJournalismSlideArgs {
            bundle.classLoader = SupportJournalismSlideArgs::class.java.classLoader
            // The check is needed because getInt returns 0 for a missing key, which would pass
            // silently as an image id.
            if (!bundle.containsKey("imageId")) {
                throw IllegalArgumentException("Required argument \"imageId\" is missing and does not have an android:defaultValue")
            }
            return SupportJournalismSlideArgs(imageId = bundle.getInt("imageId"))
        }
    }
}
