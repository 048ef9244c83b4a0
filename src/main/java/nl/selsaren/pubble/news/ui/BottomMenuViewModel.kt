package nl.selsaren.pubble.news.ui

import uistate.LoadState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.news.ui.BottomMenuLoader
import app.news.ui.BottomMenuSettingsLoader
import app.news.ui.BottomMenuState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import usecase.GetAppConfiguration
import usecase.GetBottomMenu

class BottomMenuViewModel(
    val bottomMenuUseCase: GetBottomMenu,
    val appConfigurationUseCase: GetAppConfiguration,
) : ViewModel() {

    val isVisible = MutableStateFlow(false)
    val menuState = MutableStateFlow<LoadState<Boolean>>(LoadState.Loading(false))
    /**
     * WhileSubscribed stops combining when nothing collects. menuState and isVisible are state
     * flows, so their latest values are picked up again on resubscribe.
     */
    val uiState = combine(menuState, isVisible, ::BottomMenuState).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        BottomMenuState(LoadState.Loading(false), false),
    )

    /**
     * Both loaders start at construction in viewModelScope, whether or not uiState is collected.
     */
    init {
        viewModelScope.launch(block = BottomMenuLoader(this, null))
        viewModelScope.launch(block = BottomMenuSettingsLoader(this, null))
    }
}
