/*
 * Turns the region preference and the menu into a NewsUiState StateFlow for the news screen. The
 * state starts as Loading. It becomes Success, with the tab index from the saved state, when the
 * menu has items, and Failure with a no-results error when the menu is empty.
 * refreshAppConfiguration runs a refresh coroutine that receives the view model.
 */
package nl.selsaren.pubble.news.ui

import app.actions.MenuActions
import app.config.ApplicationDetails
import app.actions.PreferenceFetchActions as GetRegionPreference
import app.actions.MenuAction
import app.analytics2.AnalyticsSink
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import details.DetailsProvider as FeatureFlags
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.news.ui.RefreshAppConfigurationCoroutine
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import app.actions.SourceCommands as GetAppPreferencesUseCase

class NewsfeedViewModel(
    applicationDetails: ApplicationDetails,
    val analytics: AnalyticsSink,
    val preferences: GetAppPreferencesUseCase,
    menuActions: MenuActions,
    getRegionPreference: GetRegionPreference,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Created once on first use and shared by every state, including the initial Loading.
     */
    val featureFlags: FeatureFlags by lazy { FeatureFlags() }
    val uiState =
        combine(
            getRegionPreference(GetRegionPreference.PreferenceFetchAction.GetPreference),
            menuActions(MenuAction.GetMenu),
        ) { region, tabs ->
            if (tabs.isNotEmpty()) {
                // Navigation argument "tab"; -1 when it was not passed
                val id = if (savedStateHandle.contains("tab")) {
                    // A present key holding null is rejected with an exception rather than read as
                    // -1.
                    savedStateHandle.get<Int>("tab")
                        ?: throw IllegalArgumentException("Argument \"tab\" of type integer does not support null values")
                } else {
                    -1
                }
                // Clamps the index to the last tab: with three tabs, 5 becomes 2, while -1 stays
                // -1 because only an upper bound is applied.
                val id2 = id.coerceAtMost(tabs.lastIndex.coerceAtLeast(0))
                NewsUiState.Success(
                    region,
                    tabs,
                    id2,
                    featureFlags,
                )
            } else {
                NewsUiState.Failure(
                    errorViewType = ErrorViewType.NoResultsErrorType(),
                    featureFlags = featureFlags,
                )
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            NewsUiState.Loading(featureFlags = featureFlags),
        )

    /**
     * Fetches the configuration from the server again; a changed menu reaches the tabs through the
     * menu flow.
     */
    fun refreshAppConfiguration() {
        // Runs in viewModelScope, so the refresh is cancelled if the view model is cleared.
        viewModelScope.launch {
            RefreshAppConfigurationCoroutine(this@NewsfeedViewModel).invoke()
        }
    }
}
