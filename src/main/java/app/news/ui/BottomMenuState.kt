/*
 * Pairs the menu items' load state with a readiness flag for loading them.
 */
package app.news.ui

import app.config.BottomMenuItem
import uistate.LoadState as ResultState

data class BottomMenuState(val itemState: ResultState<List<BottomMenuItem>>, val isReadyToLoadBottomMenuItems: Boolean)
