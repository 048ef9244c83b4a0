/*
 * Exposes the bottom menu as a BottomMenuState built from two mutable flows, the menu load state
 * and a visibility flag. Two loaders launched at creation each receive the view model itself, and
 * uiState recombines whenever either flow changes.
 */
package nl.selsaren.pubble.news.ui

import uistate.LoadState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.BottomMenuItem
import app.news.ui.BottomMenuLoader
import app.news.ui.BottomMenuSettingsLoader
import app.news.ui.BottomMenuState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.actions.MenuCommands
import app.actions.PreferenceQueries

class BottomMenuViewModel(
    val menuRepository: MenuCommands,
    val configuration: PreferenceQueries,
) : ViewModel() {

    val isVisible = MutableStateFlow(false)
    val menuState = MutableStateFlow<LoadState<List<BottomMenuItem>>>(LoadState.Loading(false))
    /**
     * Declared after both flows because properties initialize in order; WhileSubscribed runs the
     * combine only while something collects it.
     */
    val uiState = combine(menuState, isVisible, ::BottomMenuState).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        BottomMenuState(LoadState.Loading(false), false),
    )

    init {
        viewModelScope.launch { BottomMenuLoader(this@BottomMenuViewModel)() }
        viewModelScope.launch { BottomMenuSettingsLoader(this@BottomMenuViewModel)() }
    }
}
