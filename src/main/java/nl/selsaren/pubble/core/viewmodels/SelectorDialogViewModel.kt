package nl.selsaren.pubble.core.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import args.SelectorDialogArgs
import interactor.GetAppConfigurationFlowUseCaseImpl
import interactor.GetAppPreferenceFlowUseCaseImpl
import interactor.PersistBasicAppPreferenceImpl
import interactor.ProcessItemCommandsImpl
import interactor.SelectorQueriesImpl
import interactor.SettingsUseCaseImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.Classification
import app.config.SelectorType
import app.navigation.viewmodel.FetchPublicationsContinuation
import app.navigation.viewmodel.FetchRegionsContinuation
import uistate.LoadState
import usecase.GetAppConfigurationFlowUseCase
import usecase.GetAppPreferenceFlowUseCase
import usecase.GetRegionPreference
import usecase.PersistBasicAppPreference
import app.actions.ProcessItemCommands
import usecase.SelectorQueries
import usecase.SettingsUseCase

class SelectorDialogViewModel(
    savedStateHandle: SavedStateHandle,
    selectorSource: SelectorQueriesImpl,
    regionSource: GetAppPreferenceFlowUseCaseImpl,
    preferenceSource: PersistBasicAppPreferenceImpl,
    savedSource: GetAppConfigurationFlowUseCaseImpl,
    val getRegionPreference: GetRegionPreference,
    settingsUseCase: SettingsUseCaseImpl,
    selectorUseCase: ProcessItemCommandsImpl,
) : ViewModel() {

    /**
     * Holds the running fetch so that a reload can cancel it before starting a new one.
     */
    var loadJob: Job? = null

    val selectorSource: SelectorQueries = selectorSource
    val regionSource: GetAppPreferenceFlowUseCase = regionSource
    val preferenceSource: PersistBasicAppPreference = preferenceSource
    val savedSource: GetAppConfigurationFlowUseCase = savedSource
    val settingsUseCase: SettingsUseCase = settingsUseCase
    val selectorUseCase: ProcessItemCommands = selectorUseCase

    val selectorType: SelectorDialogArgs

    private val selectorState = MutableLiveData<LoadState<List<Classification<*>>>>()
    val selectorLiveData = selectorState

    private val loadingState = MutableLiveData<LoadState<Boolean>>()
    val loadingLiveData = loadingState

    init {
        // This must be assigned before loadSelectors, which reads it to choose the fetch.
        selectorType = SelectorDialogArgs.fromSavedStateHandle(savedStateHandle)
        loadSelectors()
    }

    fun loadSelectors() {
        // Loading is shown before the previous job is cancelled. Only the newly launched job is
        // kept in loadJob.
        selectorState.value = LoadState.Loading(false)
        loadJob?.cancel()

        loadJob = when (SelectorType.fromString(selectorType.type)) {
            SelectorType.PUBLICATIONS -> {
                viewModelScope.launch(block = FetchPublicationsContinuation(this))
            }

            SelectorType.REGIONS -> {
                viewModelScope.launch(block = FetchRegionsContinuation(this))
            }

            // An unrecognised type throws. When reached from init, this makes ViewModel creation
            // fail.
            SelectorType.NONE -> {
                throw IllegalStateException("Invalid selector type: ${SelectorType.fromString(selectorType.type).value}")
            }
        }
    }

    companion object {

        /**
         * Returns new items and leaves the input list unmodified. Every item whose id equals the
         * selected id is marked, so duplicate ids all get selected. A null selectedItem leaves all
         * items unselected. Example: ids [1, 2, 3] with selected id 2 give isSelected [false,
         * true, false].
         */
        @JvmStatic
        fun markSelected(
            model: SelectorDialogViewModel,
            list: ArrayList<Classification<*>>,
            selectedItem: Classification<*>?
        ): ArrayList<Classification<*>> {
            return buildList(list.size) {
                list.forEach { type ->
                    add(
                        Classification(
                            name = type.name,
                            id = type.id,
                            isSelected = type.id == selectedItem?.id
                        )
                    )
                }
            }.toCollection(ArrayList())
        }
    }
}
