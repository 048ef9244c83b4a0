/*
 * Starts the main activity's observers while its lifecycle is at least CREATED. Consent requests
 * open the consent UI with finish and failure callbacks, each navigation event requests
 * notification permission, and bottom menu state rebuilds the navigation view's menu. Each
 * collector runs in its own coroutine so one endless flow does not block the others. All of them
 * are cancelled when the lifecycle drops below CREATED and restarted when it returns.
 */
package app.di

import android.view.Menu
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.config.MenuIcon as BottomNavigationIcon
import app.extensions.NotificationPermission.addNotificationPermission
import app.extensions.collectFlow
import kotlinx.coroutines.launch
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.R
import nl.selsaren.pubble.NavGraphSearch
import uistate.LoadState

internal suspend fun MainActivity.initObservers() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        launch {
            mainViewModel.consentRequestsFlow.collectFlow { consent ->
                consentProvider.show(
                    this@initObservers,
                    consent,
                    CmpFinishedCallback(this@initObservers),
                    ConsentFailureHandler(this@initObservers)
                )
            }
        }
        launch {
            mainViewModel.navigationEventsFlow.collectFlow {
                addNotificationPermission(launcher, this@initObservers)
            }
        }
        launch {
            bottomMenuViewModel.uiState.collectFlow { state ->
                when (val itemState = state.itemState) {
                    is LoadState.Loading -> Unit
                    is LoadState.Success -> {
                        // Success data is ignored until the state says items may be loaded,
                        // leaving the current menu as it is.
                        if (state.isReadyToLoadBottomMenuItems) {
                            val items = itemState.data
                            // The menu is rebuilt on every ready Success emission; clearing first
                            // keeps items from being added twice.
                            binding.navView.menu.clear()
                            items.forEach { item ->
                                val menuItem = binding.navView.menu.add(Menu.NONE, item.id, Menu.NONE, item.name)
                                // An item without an icon is shown with its name only.
                                item.icon?.let { icon ->
                                    val iconRes = when (icon) {
                                        BottomNavigationIcon.HOME -> R.drawable.ic_tabbar_home
                                        BottomNavigationIcon.SEARCH -> R.drawable.ic_tabbar_search
                                        BottomNavigationIcon.ALL -> R.drawable.ic_tabbar_menu
                                        BottomNavigationIcon.WEATHER -> R.drawable.ic_tabbar_weather
                                        BottomNavigationIcon.MAP -> R.drawable.ic_tabbar_map
                                        BottomNavigationIcon.VIDEO -> R.drawable.ic_tabbar_video
                                        BottomNavigationIcon.LIVE -> R.drawable.ic_tabbar_live
                                        BottomNavigationIcon.HUURIE -> R.drawable.ic_tabbar_huurie
                                        BottomNavigationIcon.EVENT -> R.drawable.ic_tabbar_event
                                    }
                                    menuItem.setIcon(iconRes)
                                }
                                // Clearing the menu drops the old checked state, so the item is
                                // checked again whenever NavGraphSearch matches it against the
                                // current destination.
                                if (NavGraphSearch.containsDestinationId(navController.currentDestination, menuItem.itemId)) {
                                    menuItem.isChecked = true
                                }
                            }
                        }
                    }

                    is LoadState.Failure -> Unit
                }
            }
        }
    }
}
