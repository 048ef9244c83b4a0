package navigation

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options for a top-level destination: at most one copy of it on top of the back
 * stack.
 */
class LargeTeaserHolder : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
