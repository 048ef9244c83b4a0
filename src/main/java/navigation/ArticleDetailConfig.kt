package navigation

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options for the article screen: each article opens as a new entry on top of the
 * back stack, so back returns to the article or list it was opened from.
 */
class ArticleDetailConfig : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = false
        builder.restoreState = false
    }
}
