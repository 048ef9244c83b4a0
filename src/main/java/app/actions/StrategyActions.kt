/*
 * Carries the auto-deletion strategy to apply, and no handler method is declared here.
 */
package app.actions

import nl.selsaren.newspaperreader.model.AutoDeletionStrategy

interface StrategyActions {
    sealed class StrategyAction {
        data class SetStrategy(val strategy: AutoDeletionStrategy) : StrategyAction()
    }
}
