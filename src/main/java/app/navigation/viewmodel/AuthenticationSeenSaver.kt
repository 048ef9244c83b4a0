/*
 * Records that onboarding authentication was seen by casting the view model's settingsSource to
 * PersistBasicAppPreference and invoking it with OnboardingAuthSeen.
 */
package app.navigation.viewmodel

import app.actions.OnboardingActions
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import usecase.PersistBasicAppPreference

class AuthenticationSeenSaver(private val viewModel: MainViewModel)  {

    suspend operator fun invoke()
    {
        (viewModel.settingsSource as PersistBasicAppPreference)
            .invoke(OnboardingActions.OnboardingAction.OnboardingAuthSeen)
    }
}
