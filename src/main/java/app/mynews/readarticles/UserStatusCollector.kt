package app.mynews.readarticles

import app.actions.StatusCommands
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import nl.selsaren.pubble.mynews.ui.readarticles.ReadArticlesViewModel

class UserStatusCollector(private val viewModel:ReadArticlesViewModel) {
    /**
     * Forwards every value from the GetStatus flow and suspends until that flow completes.
     */
    suspend operator fun invoke(flowValue: FlowCollector<Any?>) {
        flowValue.emitAll(viewModel.authenticationStatusUseCase.invoke(StatusCommands.StatusCommand.GetStatus))
    }
}
