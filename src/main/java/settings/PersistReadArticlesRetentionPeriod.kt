package settings

import app.config.ReadArticlesRetentionPeriod
import app.data2.ReaderPreferences
import domain.RetentionPeriodFlow
import kotlinx.coroutines.flow.Flow

/**
 * Follows how long read articles are kept, as stored on the device.
 */
class PersistReadArticlesRetentionPeriod(private val appPreferenceRepository: ReaderPreferences) {
    fun observe(params: RetentionPeriodFlow.Params): Flow<ReadArticlesRetentionPeriod?> =
        appPreferenceRepository.observeReadArticlesRetentionPeriod()
}
