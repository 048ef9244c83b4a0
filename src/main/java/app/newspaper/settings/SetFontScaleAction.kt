/*
 * Synchronously saves the given font scale, which FontScaleQuery reads back, then emits it on the
 * font scale channel.
 */
package app.newspaper.settings

class SetFontScaleAction(private val preferences: NewspaperPreferencesImpl, private val fontScale: Int) {

    suspend operator fun invoke() {
        with(preferences.sharedPreferences.edit()) {
            putInt("preference_font_scale", fontScale)
            commit()
        }
        preferences.fontScaleChannel.emit(fontScale)
    }
}
