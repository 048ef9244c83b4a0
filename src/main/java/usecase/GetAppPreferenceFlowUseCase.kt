/*
 * Answers any ReadPreferenceAction with the repository's flow of the chosen newspaper publication,
 * which can emit null; the action itself is never read.
 */
package usecase

import app.actions.ReadPreferenceActions
import app.data2.ReaderPreferences
import kotlinx.coroutines.flow.Flow
import app.config.NewspaperPublication

class GetAppPreferenceFlowUseCase(private val appPreferenceRepository: ReaderPreferences) : ReadPreferenceActions {
    override operator fun invoke(params: ReadPreferenceActions.ReadPreferenceAction): Flow<NewspaperPublication?> {
        return appPreferenceRepository.observeNewspaperPublication()
    }
}
