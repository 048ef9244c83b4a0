/*
 * Waits until the consent preference reads true and the onboarding status reads true, then calls
 * promptConsent(false) on the view model. Each true consent value switches to a fresh status flow
 * from contentSource and cancels the previous one. The call suspends for as long as the collected
 * flows keep running.
 */
package app.navigation.viewmodel

import app.actions.PreferenceQueries
import app.actions.StatusActions
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import usecase.GetAppPreferencesUseCase
import usecase.OnboardingCompletedUseCase

class MainViewModelStartup(private val viewModel: MainViewModel) {

    suspend operator fun invoke() {
        val consentState = (viewModel.podcastSource as GetAppPreferencesUseCase)
            .invoke(PreferenceQueries.PreferenceQuery.GetPreference)
        // False consent values are dropped, so no status flow is started until consent turns true.
        consentState
            .filter { consent -> consent }
            .flatMapLatest {
                (viewModel.contentSource as OnboardingCompletedUseCase)
                    .invoke(StatusActions.StatusAction.GetStatus)
            }
            // Only a true status passes on, as a Unit signal.
            .mapNotNull { status -> if (status) Unit else null }
            .distinctUntilChanged()
            .collectLatest {
                // This runs at most once per invoke, because every emission is Unit and
                // distinctUntilChanged passes only the first one.
                viewModel.promptConsent(false)
            }
    }
}
