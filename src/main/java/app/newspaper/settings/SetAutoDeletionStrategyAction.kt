/*
 * Persists the chosen auto-deletion strategy by enum name with a synchronous commit, then emits it
 * on the preferences' channel for listeners.
 */
package app.newspaper.settings

import nl.selsaren.newspaperreader.model.AutoDeletionStrategy

class SetAutoDeletionStrategyAction(
    private val preferences: NewspaperPreferencesImpl,
    private val strategy: AutoDeletionStrategy
) {

    suspend operator fun invoke() {
        with(preferences.sharedPreferences.edit()) {
            putString("preference_auto_deletion_strategy", strategy.name)
            commit()
        }
        preferences.autoDeletionChannel.emit(strategy)
    }
}
