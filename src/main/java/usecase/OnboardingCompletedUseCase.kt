/*
 * Gives a status stream built with flowOf(true), which emits one true to each collector and then
 * completes, whatever action is passed.
 */
package usecase

import app.actions.StatusActions
import app.actions.StatusActions.StatusAction
import app.config.ApplicationDetails
import app.data2.ReaderPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Always reports onboarding as completed. */
class OnboardingCompletedUseCase(
    private val tokenRequestFactory: ApplicationDetails,
    private val appPreferenceRepository: ReaderPreferences
) : StatusActions {

  override fun invoke(params: StatusAction): Flow<Boolean> {
    return flowOf(true)
  }
}
