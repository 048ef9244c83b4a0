package usecase

import app.actions.StrategyActions as PersistDeletionStrategyUseCase
import app.actions.StrategyActions.StrategyAction.SetStrategy
import app.data2.SettingsRepository

internal class PersistDeletionStrategy(
    private val newspaperRepository: SettingsRepository
) : PersistDeletionStrategyUseCase {

    /**
     * Exceptions from setAutoDeletion are returned as Result.failure rather than thrown.
     */
    suspend operator fun invoke(action: SetStrategy): Result<Unit> = runCatching {
        newspaperRepository.setAutoDeletion(action.strategy)
    }
}
