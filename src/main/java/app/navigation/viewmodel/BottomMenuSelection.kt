package app.navigation.viewmodel

import app.actions.ProcessItemCommands
import lambdas.Event as ImageTeaserHolder
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import usecase.BottomMenuSelectionUseCase

/**
 * Body of NavigationViewModel.onProcessBottomMenuSelection().
 * Processes a bottom menu item selection and, on success, posts the result to the route state.
 */
internal class BottomMenuSelection(
    private val viewModel: NavigationViewModel,
    private val menuItemId: Int,
    private val selectionKey: String
) {
    suspend fun run() {
        val event = (viewModel.argumentsUseCase as BottomMenuSelectionUseCase)
            .execute(ProcessItemCommands.ProcessItemCommand.ProcessItem(menuItemId, selectionKey))
            .getOrNull()
        // getOrNull turns a failed execute into null. The failure is then dropped and routeState
        // keeps its previous value.
        if (event != null) {
            viewModel.bottomNavigationLiveData.setValue(ImageTeaserHolder(event))
        }
    }
}
