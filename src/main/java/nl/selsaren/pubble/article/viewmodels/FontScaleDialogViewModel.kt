/*
 * Exposes the stored font scale as LiveData and writes new values through the font-scale use case.
 * The fragment observes fontScaleState to set the web view's text zoom.
 */
package nl.selsaren.pubble.article.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.actions.FontScaleAction
import javax.inject.Inject
import kotlinx.coroutines.launch
import usecase.AppPreferenceFlow as GetFontScaleUseCase
import app.actions.FontScaleCommands as SetFontScaleUseCase

/**
 * Simple ViewModel for managing font scale dialog operations
 */
@HiltViewModel
internal class FontScaleDialogViewModel @Inject constructor(
    private val setFontScaleUseCase: SetFontScaleUseCase,
    getFontScaleUseCase: GetFontScaleUseCase
) : ViewModel() {

    /**
     * asLiveData collects only while something observes the value.
     */
    val fontScaleState = getFontScaleUseCase(FontScaleAction.GetFontScale).asLiveData()

    /**
     * The write runs in viewModelScope, so it is cancelled if the model is cleared before it
     * finishes.
     */
    fun setFontScaleState(fontScale: Int) {
        viewModelScope.launch {
            setFontScaleUseCase.setFontScale(SetFontScaleUseCase.FontScaleCommand.SetFontScale(fontScale))
        }
    }
}
