/*
 * Declares the settings store. StateFlow getters expose values for observation, while suspend
 * members read, write, reset or migrate stored settings.
 */
package app.database.migrations

import kotlinx.coroutines.flow.StateFlow
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import nl.selsaren.newspaperreader.model.RenderMode

interface SettingsRepository {

    /* Read history */
    fun readingHistoryState(): StateFlow<*>

    /* Render mode */
    fun setRenderMode(mode: RenderMode)

    /* Delete strategy of articles */
    suspend fun updateAutoDeletionStrategy(strategyIndex: Int)

    /**
     * Returns an enum value, whereas updateAutoDeletionStrategy takes an index, so callers must
     * keep indices aligned with AutoDeletionStrategy.entries order.
     */
    suspend fun getAutoDeletionStrategy(): AutoDeletionStrategy

    /**
     * All flows are typed StateFlow<*>, so collectors must cast emitted values themselves.
     */
    fun renderModeState(): StateFlow<*>

    suspend fun migrate()

    suspend fun clearReadingHistory()

    fun autoDeletionStrategyState(): StateFlow<*>

    fun meteringWarningState(): StateFlow<*>

    fun notificationsState(): StateFlow<*>

    suspend fun saveRenderMode(mode: RenderMode)

    fun textSizeState(): StateFlow<*>

    suspend fun setAutoDeletionStrategy(strategy: AutoDeletionStrategy)

    suspend fun resetSettings()

    suspend fun loadReadingHistoryEnabled(): Boolean

    fun newslettersState(): StateFlow<*>
}
