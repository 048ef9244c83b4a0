package app.newspaper.settings

import nl.selsaren.newspaperreader.model.RenderMode

/**
 * Get the current render mode.  If not set, fall back to the configured render mode, then the defaultRenderMode.
 */
class CurrentRenderModeQuery(private val preferences: NewspaperPreferencesImpl) {
    suspend operator fun invoke(): RenderMode {
        val mode = preferences.sharedPreferences.getString(
            "render_current_mode", null
        )

        if (mode != null) {
            // A stored name matching no RenderMode entry is ignored, so unknown values fall
            // through to the configured mode.
            RenderMode.entries.firstOrNull { it.name == mode }?.let { return it }
        }

        // Fall back to the configured render mode
        preferences.renderMode?.let { return it }

        // Fall back to default render mode
        return NewspaperPreferencesImpl.defaultRenderMode
    }

}
