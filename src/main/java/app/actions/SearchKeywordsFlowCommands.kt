/*
 * Streams keyword lists through ActionHandler, and each emission is a Result, so a failure can
 * arrive as an emitted value.
 */
package app.actions

import app.config.Keyword
import kotlin.Result

interface SearchKeywordsFlowCommands :
    ActionHandler<SearchKeywordsFlowCommands.SearchKeywordsFlowCommand, Result<List<Keyword>>> {

    sealed class SearchKeywordsFlowCommand {
        data object SearchKeywordsFlow : SearchKeywordsFlowCommand()
    }
}
