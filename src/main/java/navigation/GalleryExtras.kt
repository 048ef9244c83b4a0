package navigation

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options for the image gallery dialog: a second request while it shows doesn't open
 * another one on top.
 */
class GalleryExtras : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
