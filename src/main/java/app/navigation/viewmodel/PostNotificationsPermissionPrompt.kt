/*
 * Reads one status value from the view model's subscriptionSource and emits Unit on
 * navigationEventsFlow only when that value is false.
 */
package app.navigation.viewmodel

import app.actions.ReadStatusActions
import kotlinx.coroutines.flow.first
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import usecase.SetAppLaunchedUseCase

class PostNotificationsPermissionPrompt(private val viewModel: MainViewModel) {

    suspend operator fun invoke() {
        // first() suspends until the flow emits once and then uses only that value.
        val isGranted = (viewModel.subscriptionSource as SetAppLaunchedUseCase)
            .invoke(ReadStatusActions.ReadStatusAction.GetStatus).first()

        if (!isGranted) {
            viewModel.navigationEventsFlow.emit(Unit)
        }
    }
}
