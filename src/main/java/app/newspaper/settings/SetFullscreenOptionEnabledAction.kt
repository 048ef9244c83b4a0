/*
 * Writes false to the fullscreen option preference with a synchronous commit, so
 * FullscreenOptionEnabledQuery then reports it disabled.
 */
package app.newspaper.settings

class SetFullscreenOptionEnabledAction(private val preferences: NewspaperPreferencesImpl) {

    private val fullscreenOptionEnabled = false

    suspend operator fun invoke() {
        with(preferences.sharedPreferences.edit()) {
            putBoolean("preference_fullscreen_option_enabled", fullscreenOptionEnabled)
            commit()
        }
    }
}
