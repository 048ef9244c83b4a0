package navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options for opening a top-level destination that is not on the back stack: pops
 * back to the graph's start destination, saving the state of what is popped, and restores the
 * destination's saved state, with one copy of it on top.
 */
class ImageTimeTeaserHolder(private val navController: NavController) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(navController.graph.startDestinationId) {
            saveState = true
        }
        builder.launchSingleTop = true
        builder.restoreState = true
    }
}
