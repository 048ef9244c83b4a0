/*
 * Loads the bottom menu items from the view model's menu repository flow and publishes each
 * outcome into menuState as a load state.
 */
package app.news.ui

import app.actions.MenuCommands
import app.extensions.ResultWrappers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import logging.Logger
import uistate.LoadState as ResultState
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import nl.selsaren.pubble.domain.exceptions.NoMenuItemsFoundException
import nl.selsaren.pubble.news.ui.BottomMenuViewModel

class BottomMenuLoader(private val viewModel: BottomMenuViewModel) {

    suspend operator fun invoke() {

        viewModel.menuRepository(MenuCommands.MenuCommand.GetMenu)
            .catch {
                Logger.e(it, "BottomMenu failed to load")
                viewModel.menuState.value = ResultWrappers.failure(it)
            }
            .collectLatest {
                // An empty list is treated as a configuration error, not as a successful empty
                // menu.
                if (it.isNotEmpty()) {
                    viewModel.menuState.value = ResultState.Success(it)
                } else {
                    Logger.e(NoMenuItemsFoundException("bottom"), "BottomMenu failed to load")
                    viewModel.menuState.value = ResultState.Failure(ErrorViewType.NoMenuConfiguredErrorType)
                }
            }
    }
}
