package app.newspaper.settings

/**
 * True if the RenderMode picker has already been shown to the user.
 */
class RenderModePickerPresentedQuery(private val preferences: NewspaperPreferencesImpl) {
    suspend operator fun invoke(): Boolean {
        // Stored as an int flag; only exactly 1 counts as presented.
        return preferences.sharedPreferences.getInt("render_mode_presented", 0) == 1
    }

}
