/*
 * Saves a read-articles retention period first to the reading-state API and, only if that
 * succeeds, to the reader preferences.
 */
package usecase

import app.actions.RetentionActions
import app.actions.RetentionActions.RetentionAction.SetRetentionPeriod
import app.data2.ReaderPreferences
import app.data2.ReadingStateApi
import data.MetadataProvider

internal class PersistReadArticlesRetentionPeriodPreference(
    private val readArticlesRepository: ReadingStateApi,
    private val appPreferenceRepository: ReaderPreferences,
) : RetentionActions, MetadataProvider {

    suspend operator fun invoke(action: SetRetentionPeriod): Result<Boolean> {
        val result = readArticlesRepository.putRetentionPeriod(action.retentionPeriod)
        // A failed API result is returned unchanged and the preferences are left alone.
        if (result.isSuccess) {
            appPreferenceRepository.setReadArticlesRetentionPeriod(action.retentionPeriod)
        }
        return result
    }
}
