package app.mynews.readarticles

import app.actions.SettingsCommands
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import nl.selsaren.pubble.mynews.ui.readarticles.ReadArticlesViewModel

class ComponentMetaSettingsCollector(private val viewModel:ReadArticlesViewModel) {
    /**
     * Forwards every value from the GetSettings flow and suspends until that flow completes.
     */
    suspend operator fun invoke(flowValue: FlowCollector<Any?>) {
        flowValue.emitAll(viewModel.articles.invoke(SettingsCommands.SettingsCommand.GetSettings))
    }
}
