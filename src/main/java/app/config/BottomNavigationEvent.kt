/*
 * Carries a tab id together with a NavigationDestination as one immutable value.
 */
package app.config

data class BottomNavigationEvent(
    val tabId: Int,
    val route: NavigationDestination
)
