/*
 * Reads the stored font scale, returning 100 when none was saved.
 */
package app.newspaper.settings

class FontScaleQuery(private val preferences: NewspaperPreferencesImpl) {

    suspend operator fun invoke(): Int {
        return preferences.sharedPreferences.getInt("preference_font_scale", 100)
    }
}
