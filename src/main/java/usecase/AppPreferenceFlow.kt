package usecase

import app.actions.FontScaleAction
import app.data2.ReaderPreferences
import kotlinx.coroutines.flow.Flow

internal class AppPreferenceFlow(
    private val appPreferenceRepository: ReaderPreferences
) : FontScaleAction {

    override fun handle(params: FontScaleAction.GetFontScale): Flow<Any?> {
        // The flow is returned unchanged, so null values reach collectors.
        return appPreferenceRepository.observeFontScale()
    }
}
