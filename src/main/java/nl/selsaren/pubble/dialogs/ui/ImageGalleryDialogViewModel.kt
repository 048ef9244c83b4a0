package nl.selsaren.pubble.dialogs.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uistate.ImageGalleryUiState
import usecase.GetEventData
import usecase.GetEventData as GetEventDataImpl

@HiltViewModel
internal class ImageGalleryDialogViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    getEventData: GetEventDataImpl
) : ViewModel() {

    private val repository: GetEventData = getEventData

    /**
     * The flow starts as Idle(0). The fragment's page callback writes Page states straight into
     * it, and state exposes this same flow.
     */
    val mutableState = MutableStateFlow<ImageGalleryUiState>(ImageGalleryUiState.Idle(0))

    val state =
        mutableState

    init {
        viewModelScope.launch {
            state
        }
    }

}
