package navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options for opening the news screen on one of its tabs: pops back to the graph's
 * start destination, saving the state of what is popped, with one copy of the news screen on top.
 */
class NewsTabExtras(private val navController: NavController) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(navController.graph.startDestinationId) {
            saveState = true
        }
        builder.launchSingleTop = true
    }
}
