/*
 * Records onboarding progress: a publication choice, which may be null, or that the auth, general
 * or push-permission step was seen. The single invoke entry point takes any case and reports only
 * success or failure.
 */
package app.actions

import app.config.NewspaperPublication

interface OnboardingActions {
    suspend operator fun invoke(action: OnboardingAction): Result<Unit>

    sealed class OnboardingAction {
        data class PublicationSelection(val publication: NewspaperPublication?) : OnboardingAction()
        data object OnboardingAuthSeen : OnboardingAction()
        data object OnboardingSeen : OnboardingAction()
        data object OnboardingPushPermissionRequestSeen : OnboardingAction()
    }
}
