/*
 * Acts as a suspend block over a FlowCollector. When invoked, it re-emits every settings value
 * that the view model's preference use case produces for the GetSettings command.
 */
package app.mynews.readarticles

import app.actions.SettingsCommands
import app.config.ComponentMetaSettings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import nl.selsaren.pubble.mynews.ui.readarticles.ReadArticlesViewModel

class ComponentMetaSettingsCollector(private val viewModel:ReadArticlesViewModel) : suspend (FlowCollector<ComponentMetaSettings>) -> Unit {
    override suspend operator fun invoke(flowValue: FlowCollector<ComponentMetaSettings>) {
        flowValue.emitAll(viewModel.appPreferenceUseCase.invoke(SettingsCommands.SettingsCommand.GetSettings))
    }
}
