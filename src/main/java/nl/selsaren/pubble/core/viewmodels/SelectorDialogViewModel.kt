package nl.selsaren.pubble.core.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import args.SelectorDialogArgs
import app.actions.RegionsActions as GetAppConfigurationFlowUseCaseImpl
import usecase.GetAppPreferenceFlowUseCase as GetAppPreferenceFlowUseCaseImpl
import app.actions.OnboardingActions as PersistBasicAppPreferenceImpl
import app.actions.RegionPreferenceCommands as ProcessItemCommandsImpl
import app.actions.PublicationsActions as SelectorQueriesImpl
import app.actions.SourceCommands as SettingsUseCaseImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.config.Selector as Classification
import app.config.SelectorType
import app.navigation.viewmodel.fetchPublications
import app.navigation.viewmodel.fetchRegions
import uistate.LoadState
import app.actions.RegionsActions as GetAppConfigurationFlowUseCase
import usecase.GetAppPreferenceFlowUseCase
import app.actions.PreferenceFetchActions as GetRegionPreference
import app.actions.OnboardingActions as PersistBasicAppPreference
import app.actions.RegionPreferenceCommands as ProcessItemCommands
import app.actions.PublicationsActions as SelectorQueries
import app.actions.SourceCommands as SettingsUseCase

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

    val selectorState = MutableLiveData<LoadState<List<Classification<*>>>>()
    val selectorLiveData = selectorState

    val loadingState = MutableLiveData<LoadState<Boolean>>()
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

        loadJob = when (SelectorType.fromValue(selectorType.type)) {
            SelectorType.Publications -> {
                viewModelScope.launch { fetchPublications() }
            }

            SelectorType.Regions -> {
                viewModelScope.launch { fetchRegions() }
            }

            // An unrecognised type throws. When reached from init, this makes ViewModel creation
            // fail.
            SelectorType.None -> {
                throw IllegalStateException("Invalid selector type: ${SelectorType.fromValue(selectorType.type).value}")
            }
        }
    }

    fun markSelected(
        list: List<Classification<*>>,
        selectedItem: Classification<*>?
    ): List<Classification<*>> = markSelected(this, ArrayList(list), selectedItem)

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
                            value = type.value,
                            isSelected = type.value == selectedItem?.value
                        )
                    )
                }
            }.toCollection(ArrayList())
        }
    }
}
