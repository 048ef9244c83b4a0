/*
 * Holds the navigation arguments read from the saved state and exposes uiState. The values of
 * uiState come from ImageLinkUiStateFlow, which is given this view model.
 */
package nl.selsaren.pubble.dialogs.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.binding.ImageLinkDialogFragmentArgs
import app.ui.binding.ImageLinkUiStateFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import nl.selsaren.pubble.dialogs.model.ImageLinkDialogUiState as ImageLinkUiState
import usecase.GetEventData
import usecase.GetEventData as GetEventDataImpl

@HiltViewModel
internal class ImageLinkDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getEventData: GetEventDataImpl
) : ViewModel() {

    internal val repository: GetEventData = getEventData

    internal val args: ImageLinkDialogFragmentArgs = ImageLinkDialogFragmentArgs.fromSavedStateHandle(
        savedStateHandle
    )

    /**
     * Started eagerly in viewModelScope, so collection begins when the view model is created. It
     * holds Initial until the first emission, and new collectors get the latest value.
     */
    val uiState = flow<ImageLinkUiState> {
        ImageLinkUiStateFlow(this@ImageLinkDialogViewModel).collectInto(this)
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ImageLinkUiState.Initial()
        )

}
