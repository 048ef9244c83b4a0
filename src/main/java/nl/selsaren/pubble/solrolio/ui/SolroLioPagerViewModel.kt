/*
 * Holds the pager state flow, which starts at Loading, and a trigger flow that loadData changes;
 * collection of the pager state starts in viewModelScope as soon as the view model is constructed.
 */
package nl.selsaren.pubble.solrolio.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.CategoriesAction
import app.config.ApplicationDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import usecase.NewspaperCategoriesUseCase as GetCategoriesUseCase

internal class SolroLioPagerViewModel(
    categoriesUseCase: GetCategoriesUseCase,
    val settingsRepository: ApplicationDetails,
) : ViewModel() {
    val repository: CategoriesAction = categoriesUseCase

    val selectedPosition = MutableStateFlow(0L)

    val mutableState = MutableStateFlow<SolroLioPagerState>(SolroLioPagerState.Loading())
    val state = mutableState as StateFlow<SolroLioPagerState>

    init {
        viewModelScope.launch { collectPagerState() }
    }

    /**
     * Fetches the categories again; a new value restarts the collection in collectPagerState.
     */
    fun loadData() {
        // nanoTime yields a different value on each call in practice, so the StateFlow, which
        // ignores a value equal to its current one, still emits when loadData is called twice.
        selectedPosition.value = System.nanoTime()
    }
}
