/*
 * Turns a bottom navigation event into a navigation on the given NavController, using the event's
 * tab id as the destination and its route as the argument bundle. The options pop back to the
 * graph's start destination while keeping it, and save and restore each tab's state. An
 * IllegalArgumentException from building or running the navigation, such as an unknown destination
 * id, is logged instead of crashing.
 */
package app.di

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import app.config.BottomNavigationEvent
import app.logging.Logger2
import navigation.DestinationArgs

internal class BottomNavigationEventHandler(private val host: NavController) : (BottomNavigationEvent) -> Unit {
    override fun invoke(event: BottomNavigationEvent) {
        val tabId = event.tabId
        val route = event.route

        try {
            val current = host.graph
            val resolvedState = current.findStartDestination()
            // findStartDestination follows nested graphs down to a real destination, so every tab
            // pops to that same root.
            val startDestinationId = resolvedState.id

            // Single top, pop up to the start destination saving its state, and restore the target tab's state.
            val newState = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .setPopUpTo(startDestinationId, false, true)
                .build()
            host.navigate(tabId, DestinationArgs.toBundle(route), newState)
        } catch (e: IllegalArgumentException) {
            Logger2.e(e, "Failed to handle BottomNavigationEvent(${event.hashCode()}) tabId: $tabId, route: $route.")
        }
    }
}
