/*
 * Records onboarding progress: each action maps to one preference-store write, with three marking
 * a screen as seen and one storing the chosen publication.
 */
package usecase

import app.actions.OnboardingActions
import app.actions.OnboardingActions.OnboardingAction
import app.data2.ReaderPreferences

internal class PersistBasicAppPreference(
    private val appPreferenceRepository: ReaderPreferences,
) : OnboardingActions {

    /**
     * runCatching turns any exception from the store into a failed Result instead of throwing, and
     * the when lists each action type with no else branch.
     */
    override suspend operator fun invoke(action: OnboardingAction): Result<Unit> = runCatching {
        when (action) {
            OnboardingAction.OnboardingAuthSeen -> {
                appPreferenceRepository.setOnboardingAuthSeen()
            }

            OnboardingAction.OnboardingPushPermissionRequestSeen -> {
                appPreferenceRepository.setOnboardingPushPermissionRequestSeen()
            }

            OnboardingAction.OnboardingSeen -> {
                appPreferenceRepository.setOnboardingSeen()
            }

            is OnboardingAction.PublicationSelection -> {
                appPreferenceRepository.setNewspaperPublication(action.publication)
            }
        }
    }
}
