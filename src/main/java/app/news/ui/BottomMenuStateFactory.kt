package app.news.ui

import app.config.BottomMenuItem
import nl.selsaren.pubble.core.model.ResultState

object BottomMenuStateFactory {
    /**
     * Constructor reference with the same parameter order as BottomMenuState.
     */
    val FACTORY: (ResultState<List<BottomMenuItem>>, Boolean) -> BottomMenuState = ::BottomMenuState
}
