package navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options for switching the newspaper overview that is shown to another category: the
 * overview on screen is replaced by the one for the new category.
 */
class NewspaperOverviewTabExtras(private val navController: NavController) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        val overview = navController.currentBackStackEntry?.destination?.parent?.id ?: navController.graph.startDestinationId
        builder.popUpTo(overview) {
            inclusive = true
        }
        builder.launchSingleTop = true
    }
}
