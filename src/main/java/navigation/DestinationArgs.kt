/*
 * Builds the argument Bundle for a navigation destination, or returns null for destinations that
 * take no arguments. Full-screen web views get the URL, the title and fixed toolbar, tab and
 * tracking flags. News channels get a path-by-tab grid type plus the path and title.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import app.config.NavigationDestination
import nl.selsaren.pubble.core.enums.GridType
import java.io.Serializable

object DestinationArgs {

    fun toBundle(destination: NavigationDestination): Bundle? {
        return when (destination) {
            is NavigationDestination.FullScreenWebView -> Bundle().apply {
                putString("targetUrl", destination.url)
                putString("title", destination.title)
                putBoolean("showToolbar", true)
                putBoolean("isTab", true)
                putBoolean("shouldTrackScreen", true)
            }
            is NavigationDestination.NewsChannel -> Bundle().apply {
                val gridType = GridType.PageByPathTab
                // GridType is stored as a Parcelable if it implements that, otherwise as a
                // Serializable; if it is neither, the gridType key is left out.
                if (Parcelable::class.java.isAssignableFrom(GridType::class.java)) {
                    putParcelable("gridType", gridType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GridType::class.java)) {
                    putSerializable("gridType", gridType)
                }
                putString("path", destination.path)
                putString("title", destination.title)
                putBoolean("shouldTrackScreen", true)
            }
            else -> null
        }
    }
}
