/*
 * Combines the auth token flow with a boolean status from authUseCase and posts the Authentication
 * route, wrapped in ImageTeaserHolder, to routeLiveData whenever that status is true and the token
 * is AuthToken.Anonymous.
 */
package app.navigation.viewmodel

import app.actions.StatusActions
import app.actions.StatusCommands
import app.config.AuthToken
import app.config.NavigationDestination
import app.extensions.collectFlow as collectWith
import app.extensions.toFlow
import lambdas.Event as ImageTeaserHolder
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import usecase.OnboardingCompletedUseCase

/**
 * Body of NavigationViewModel.initForcedLoginRedirection().
 * Redirects to authentication whenever the status flag is set while the auth token is anonymous.
 */
internal class ForcedLoginRedirection(private val viewModel: NavigationViewModel) {
    suspend fun run() {
        val authenticationFlow = toFlow(
            viewModel.authenticationStatus(StatusCommands.StatusCommand.GetStatus)
        )
        val onboardingFlow = toFlow(
            (viewModel.authUseCase as OnboardingCompletedUseCase)(StatusActions.StatusAction.GetStatus)
        )
        // combine emits only once both flows have produced a value, then again on each new value
        // from either, so a repeated true posts the route again; any non-anonymous token yields
        // false, which filter drops.
        combine(authenticationFlow, onboardingFlow) { authToken, onboardingCompleted ->
            onboardingCompleted && authToken is AuthToken.Anonymous
        }
            .filter { it }
            .collectWith {
                if (it) {
                    viewModel.routeLiveData.setValue(ImageTeaserHolder(NavigationDestination.Authentication))
                }
            }
    }
}
