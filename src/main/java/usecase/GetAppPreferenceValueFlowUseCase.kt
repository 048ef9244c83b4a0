/*
 * Answers any preference fetch action with the repository's sort-order flow, typed here as
 * nullable Region values; the action itself is not read.
 */
package usecase

import app.actions.PreferenceFetchActions
import app.data2.ReaderPreferences
import kotlinx.coroutines.flow.Flow
import app.config.Region

class GetAppPreferenceValueFlowUseCase(
    private val appPreferenceRepository: ReaderPreferences
) : PreferenceFetchActions {
    override operator fun invoke(params: PreferenceFetchActions.PreferenceFetchAction): Flow<Region?> {
        return appPreferenceRepository.observeSortOrder()
    }
}
