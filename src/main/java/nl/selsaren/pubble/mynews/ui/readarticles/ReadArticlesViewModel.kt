/*
 * Builds the read-articles screen state as one StateFlow. A first flow, produced by
 * UserStatusCollector, is narrowed to changed values, and each new value switches to the paged
 * flow from ReadArticlesLoader. That paging stream is combined with a settings flow from
 * ComponentMetaSettingsCollector, and ReadArticlesUiStateCombiner merges each pair into the state.
 */
package nl.selsaren.pubble.mynews.ui.readarticles

import app.actions.StatusCommands as AuthenticationStatusUseCase
import app.mynews.readarticles.ComponentMetaSettingsCollector
import app.mynews.readarticles.ReadArticlesLoader
import app.mynews.readarticles.ReadArticlesUiState
import app.mynews.readarticles.ReadArticlesUiStateCombiner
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
import app.actions.SettingsCommands as AppPreferenceUseCase
import app.actions.ReadArticlesActions as GetReadArticlesFlowUseCase

@OptIn(ExperimentalCoroutinesApi::class)
class ReadArticlesViewModel(
    val readArticlesUseCase: GetReadArticlesFlowUseCase,
    val appPreferenceUseCase: AppPreferenceUseCase,
    val getAuthenticationStatusUseCase: AuthenticationStatusUseCase,
) : ViewModel() {

    val uiState =
        combine(
            flow(UserStatusCollector(this))
                .distinctUntilChanged()
                .flatMapLatest(ReadArticlesLoader(null, this))
                .cachedIn(viewModelScope),
            flow(ComponentMetaSettingsCollector(this)),
            ReadArticlesUiStateCombiner(3, null),
        ).stateIn(viewModelScope, SharingStarted.Eagerly, ReadArticlesUiState())
}
