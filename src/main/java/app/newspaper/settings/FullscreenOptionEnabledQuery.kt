/*
 * Reads the fullscreen option flag, treating an unset preference as enabled.
 */
package app.newspaper.settings

class FullscreenOptionEnabledQuery(private val preferences: NewspaperPreferencesImpl) {

    suspend operator fun invoke(): Boolean {
        return preferences.sharedPreferences.getBoolean("preference_fullscreen_option_enabled", true)
    }
}
