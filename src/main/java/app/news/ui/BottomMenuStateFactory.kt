/*
 * Exposes the BottomMenuState constructor as a plain two-argument function value.
 */
package app.news.ui

import app.config.BottomMenuItem
import uistate.LoadState as ResultState

object BottomMenuStateFactory {
    val FACTORY: (ResultState<List<BottomMenuItem>>, Boolean) -> BottomMenuState = ::BottomMenuState
}
