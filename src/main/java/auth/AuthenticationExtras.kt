package auth

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options for the sign-in screen: it replaces the whole back stack, so back from it
 * leaves the app instead of reaching the screens it guards.
 */
class AuthenticationExtras(private val navController: NavController) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(navController.graph.id) {
            inclusive = true
        }
    }
}
