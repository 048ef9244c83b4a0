package navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options for opening the newspaper overview on a category when it is not on the back
 * stack: pops back to the graph's start destination, saving the state of what is popped, with one
 * copy of the overview on top. Its saved state is not restored, so the requested category shows.
 */
class CategoryFallbackExtras(private val navController: NavController) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(navController.graph.startDestinationId) {
            saveState = true
        }
        builder.launchSingleTop = true
    }
}
