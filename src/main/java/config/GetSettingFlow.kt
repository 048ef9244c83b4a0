package config

import app.actions.StrategyAction
import app.data2.SettingsRepository
import kotlinx.coroutines.flow.Flow
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy

/**
 * Follows the e-paper auto-deletion rule.
 */
class GetSettingFlow(private val newspaperRepository: SettingsRepository) {
    fun observe(params: StrategyAction): Flow<AutoDeletionStrategy> = newspaperRepository.observeAutoDeletion()

    /** The metered-download (mobile data) warning switch, as stored. */
    fun observeMetering(): Flow<Boolean> = newspaperRepository.observeFlag()
}
