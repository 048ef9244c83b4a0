package app.actions

import N1.G0_2
import app.config.Article

/**
 * The type parameter is the leaf Search, not the sealed base, so only Search is handled.
 */
interface SearchCommands : ActionHandler<SearchCommands.SearchCommand.Search, G0_2<Article>> {
    sealed class SearchCommand {
        data class Search(val searchRequest: String) : SearchCommand()
    }
}
