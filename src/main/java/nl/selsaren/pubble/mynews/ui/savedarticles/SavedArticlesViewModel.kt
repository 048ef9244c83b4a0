/*
 * Builds the saved-articles screen state as one StateFlow from the status flow and the settings
 * flow. Each changed status switches, through flatMapLatest, to a fresh paged flow from
 * FlatMapLatestCoroutine and cancels the previous one. UiStateCoroutine::uiState then merges the
 * latest paging data with the latest settings.
 */
package nl.selsaren.pubble.mynews.ui.savedarticles

import app.actions.SettingsCommands.SettingsCommand.GetSettings
import app.actions.StatusCommands as AuthenticationStatusUseCase
import app.mynews.teaser.FlatMapLatestCoroutine
import app.mynews.teaser.SavedArticlesUiState
import app.mynews.teaser.UiStateCoroutine
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import app.actions.SettingsCommands as AppPreferenceUseCase
import usecase.DeleteSavedArticleUseCase
import usecase.GetSavedArticlesFlowUseCase

@OptIn(ExperimentalCoroutinesApi::class)
class SavedArticlesViewModel(
    val savedArticlesUseCase: GetSavedArticlesFlowUseCase,
    val preferencesUseCase: DeleteSavedArticleUseCase,
    bookmarkPreferenceUseCase: AppPreferenceUseCase,
    getAuthenticationStatusUseCase: AuthenticationStatusUseCase,
) : ViewModel() {

    /**
     * Eagerly starts collecting when the view model is created, so the state is warm before the
     * screen subscribes; until both sources have emitted, it holds an empty SavedArticlesUiState.
     */
    val uiState =
        combine(
            getAuthenticationStatusUseCase(AuthenticationStatusUseCase.StatusCommand.GetStatus)
                .distinctUntilChanged()
                .flatMapLatest(FlatMapLatestCoroutine(null, this))
                .cachedIn(viewModelScope),
            bookmarkPreferenceUseCase(GetSettings),
            UiStateCoroutine::uiState,
        ).stateIn(viewModelScope, SharingStarted.Eagerly, SavedArticlesUiState())
}
