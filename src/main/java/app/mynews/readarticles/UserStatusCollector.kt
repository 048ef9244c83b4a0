/*
 * Acts as a suspend block over a FlowCollector. When invoked, it re-emits every value that the
 * view model's authentication status use case produces for the GetStatus command.
 */
package app.mynews.readarticles

import app.actions.StatusCommands
import app.config.AuthToken
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import nl.selsaren.pubble.mynews.ui.readarticles.ReadArticlesViewModel

class UserStatusCollector(private val viewModel:ReadArticlesViewModel) : suspend (FlowCollector<AuthToken>) -> Unit {
    override suspend operator fun invoke(flowValue: FlowCollector<AuthToken>) {
        flowValue.emitAll(viewModel.getAuthenticationStatusUseCase.invoke(StatusCommands.StatusCommand.GetStatus))
    }
}
