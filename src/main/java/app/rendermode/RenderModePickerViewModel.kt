/*
 * Supplies the picker's rows and its close signal. The saved render mode setting is shared from
 * the repository and rebuilt into a header, one row per available mode and a footer. Picking a
 * mode therefore updates the list through the repository rather than through local state.
 */
package app.rendermode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.model2.ListItem
import app.repository.NewspaperRepository
import app.util2.ConsumableValue
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class RenderModePickerViewModel(private val newspaperRepository: NewspaperRepository) : ViewModel() {

    private val mutableState = MutableLiveData<ConsumableValue<Unit>>()

    /**
     * With available modes A, B and C and the setting at B, each emission yields five rows:
     * Header, A unselected, B selected, C unselected, Footer.
     */
    val options = newspaperRepository.getRenderModeSetting()
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)
        .map {
            RenderModeState(
                selected = it,
                options = buildList<ListItem> {
                    add(ListItem.Header())
                    addAll(newspaperRepository.getAvailableRenderModes().map { option ->
                        ListItem.Item(
                            id = option.name,
                            renderMode = option,
                            isSelected = it == option
                        )
                    })
                    add(ListItem.Footer())
                }
            )
        }
        .asLiveData()

    val state: LiveData<ConsumableValue<Unit>> = mutableState

    init {
        viewModelScope.launch { newspaperRepository.loadRenderModes() }
    }

    fun renderModeSelected(item: ListItem.Item) {
        viewModelScope.launch { newspaperRepository.updateRenderMode(item.renderMode) }
    }

    /**
     * A selection is already saved to the repository on tap, so save only posts a one-time value
     * that the sheet consumes to dismiss.
     */
    fun save() {
        mutableState.value = ConsumableValue(Unit)
    }
}
