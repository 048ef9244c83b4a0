/*
 * Answers a read-status action with flowOf(true), a cold flow that emits one true to each
 * collector and completes, regardless of the action given.
 */
package usecase

import app.actions.ReadStatusActions
import app.actions.ReadStatusActions.ReadStatusAction
import app.config.ApplicationDetails
import app.data2.ReaderPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Always reports success. */
internal class SetAppLaunchedUseCase(
    private val tokenRequestFactory: ApplicationDetails,
    private val appPreferenceRepository: ReaderPreferences
) : ReadStatusActions {

  override fun invoke(params: ReadStatusAction): Flow<Boolean> {
    return flowOf(true)
  }
}
