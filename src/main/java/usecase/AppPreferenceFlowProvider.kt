/*
 * Reports whether the onboarding selection step is done, picking what to watch from the configured
 * selector type: with no selector it is always done, otherwise it is done once the matching stored
 * preference is non-null.
 */
package usecase

import app.actions.SelectionsCompletedActions
import app.config.ApplicationDetails
import app.config.SelectorType
import app.data2.ReaderPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal class AppPreferenceFlowProvider(
    private val repository: ApplicationDetails,
    private val appPreferenceRepository: ReaderPreferences,
) : SelectionsCompletedActions {

    override fun handle(params: SelectionsCompletedActions.SelectionsCompletedAction): Flow<Boolean> {
        // As an expression this when must be exhaustive, so a new SelectorType value needs its own
        // branch here.
        val fetcher: Flow<Boolean> = when (SelectorType.fromValue(repository.onboardingSelectorType)) {
            SelectorType.None -> flowOf(true)
            SelectorType.Publications -> appPreferenceRepository.observeNewspaperPublication().map { publication -> publication != null }
            SelectorType.Regions -> appPreferenceRepository.observeSortOrder().map { selections -> selections != null }
        }
        return fetcher
    }
}
