package nl.selsaren.pubble.article.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fontscale.FontScale
import javax.inject.Inject
import kotlinx.coroutines.launch
import usecase2.GetFontScaleUseCase
import usecase.SetFontScaleUseCase

/**
 * Simple ViewModel for managing font scale dialog operations
 */
@HiltViewModel
class FontScaleDialogViewModel @Inject constructor(
    private val setFontScaleUseCase: SetFontScaleUseCase,
    getFontScaleUseCase: GetFontScaleUseCase
) : ViewModel() {

    /**
     * asLiveData collects the use case flow only while there is an active observer.
     */
    val fontScale = getFontScaleUseCase(GetFontScaleUseCase.FontScaleAction.GetFontScale).asLiveData()

    fun setFontScale(fontScale: FontScale) {
        // Only the numeric scale is passed on. The write runs in viewModelScope, so it is
        // cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            setFontScaleUseCase(SetFontScaleUseCase.Params.ForScale(fontScale.value))
        }
    }
}
