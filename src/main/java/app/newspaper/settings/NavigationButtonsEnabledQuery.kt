/*
 * Reads whether navigation buttons are enabled, treating an unset preference as disabled.
 */
package app.newspaper.settings

class NavigationButtonsEnabledQuery(private val preferences: NewspaperPreferencesImpl) {

    suspend operator fun invoke(): Boolean {
        return preferences.sharedPreferences.getBoolean("preference_navigation_buttons", false)
    }
}
