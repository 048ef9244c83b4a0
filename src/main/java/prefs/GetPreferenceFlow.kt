/*
 * Hands callers the font-scale flow from ReaderPreferences through observe, which returns
 * observeFontScale's flow on each call.
 */
package prefs

import app.actions.PreferenceAction
import app.data2.ReaderPreferences
import kotlinx.coroutines.flow.Flow

/**
 * Follows the stored font scale.
 */
class GetPreferenceFlow(private val appPreferenceRepository: ReaderPreferences) {
    fun observe(params: PreferenceAction): Flow<Int> = appPreferenceRepository.observeFontScale()
}
