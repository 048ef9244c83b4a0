package nl.selsaren.pubble.mynews.ui.readarticles

import Pc.AuthenticationStatusUseCase
import app.mynews.readarticles.ComponentMetaSettingsCollector
import Zc.ReadArticlesLoader
import app.mynews.readarticles.ReadArticlesUiState
import Zc.ReadArticlesUiStateCombiner
import app.mynews.readarticles.UserStatusCollector
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import usecase.AppPreferenceUseCase
import usecase.GetReadArticlesFlowUseCase

@OptIn(ExperimentalCoroutinesApi::class)
class ReadArticlesViewModel(
    val readArticlesUseCase: GetReadArticlesFlowUseCase,
    val appPreferenceUseCase: AppPreferenceUseCase,
    val getAuthenticationStatusUseCase: AuthenticationStatusUseCase,
) : ViewModel() {

    /**
     * distinctUntilChanged keeps a repeated user status from restarting the paged load, and
     * flatMapLatest cancels the previous load when the status does change. combine emits nothing
     * until both flows have emitted once, so the initial state stays until then.
     */
    val uiState =
        combine(
            flow(UserStatusCollector(null, this))
                .distinctUntilChanged()
                .flatMapLatest(ReadArticlesLoader(null, this))
                .cachedIn(viewModelScope),
            flow(ComponentMetaSettingsCollector(null, this)),
            ReadArticlesUiStateCombiner(3, null),
        ).stateIn(viewModelScope, SharingStarted.Eagerly, ReadArticlesUiState(0))
}
