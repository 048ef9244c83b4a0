/*
 * Answers a font-scale request with the preference store's live font-scale stream; the request's
 * contents are not read.
 */
package usecase

import app.actions.ActionHandler
import app.actions.FontScaleAction
import app.data2.ReaderPreferences
import kotlinx.coroutines.flow.Flow

internal class AppPreferenceFlow(
    private val appPreferenceRepository: ReaderPreferences
) : ActionHandler<FontScaleAction.GetFontScale, Int> {

    override fun handle(params: FontScaleAction.GetFontScale): Flow<Int> {
        return appPreferenceRepository.observeFontScale()
    }
}
