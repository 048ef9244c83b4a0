package navigation

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options for the image-link dialog: a second request while it shows doesn't open
 * another one on top.
 */
class ImageLinkExtras : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
