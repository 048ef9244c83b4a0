package app.actions

import app.config.Keyword
import x7.k

/**
 * Bound to the sealed base, so any SearchKeywordsFlowCommand subclass is accepted.
 */
interface SearchKeywordsFlowCommands :
    ActionHandler<SearchKeywordsFlowCommands.SearchKeywordsFlowCommand, k<List<Keyword>>> {

    sealed class SearchKeywordsFlowCommand {
        data object SearchKeywordsFlow : SearchKeywordsFlowCommand()
    }
}
