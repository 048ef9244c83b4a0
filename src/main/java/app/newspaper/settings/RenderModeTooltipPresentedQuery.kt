package app.newspaper.settings

/**
 * True if the render mode tooltip has already been shown.
 */

class RenderModeTooltipPresentedQuery(private val preferences: NewspaperPreferencesImpl) {
    suspend operator fun invoke(): Boolean {
        // Int flag: unset or any value besides 1 means not shown.
        return preferences.sharedPreferences.getInt(
            "render_mode_tooltip_presented", 0
        ) == 1
    }
}
