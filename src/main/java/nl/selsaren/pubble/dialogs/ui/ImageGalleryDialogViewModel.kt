package nl.selsaren.pubble.dialogs.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.actions.CacheAction
import app.config.NavigationAction
import model.CardContent.Selection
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
            loadImages()
        }
    }

    /**
     * Looks up the gallery event named by the "eventId" argument and shows its images from the
     * tapped one (the image whose id the page sent as the event's id, else the first); without
     * such an event, or with no images, the state stays Idle.
     */
    private suspend fun loadImages() {
        val eventId = savedStateHandle.get<Int>("eventId") ?: return
        val gallery = repository(CacheAction.CacheEntryRequest.GetCacheEntry(eventId)).getOrNull()
            as? NavigationAction.Gallery ?: return
        if (gallery.images.isNotEmpty()) {
            val tapped = gallery.images.indexOfFirst { it.id == gallery.galleryId }.coerceAtLeast(0)
            mutableState.value = ImageGalleryUiState.Page(
                page = tapped,
                selection = Selection(index = tapped, pages = gallery.images.toCardImages())
            )
        }
    }

}
