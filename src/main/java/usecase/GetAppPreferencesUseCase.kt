/*
 * Answers every preference query with the onboarding-completed flag flow from the preference data
 * source, returned as is.
 */
package usecase

import app.actions.PreferenceQueries
import app.actions.PreferenceQueries.PreferenceQuery
import app.config.datasource.AppPreferenceDataSource
import kotlinx.coroutines.flow.Flow

class GetAppPreferencesUseCase(
    private val appPreferenceDataSource: AppPreferenceDataSource
) : PreferenceQueries {

  override fun invoke(params: PreferenceQuery): Flow<Boolean> {
    return appPreferenceDataSource.getOnboardingCompleted()
  }
}
