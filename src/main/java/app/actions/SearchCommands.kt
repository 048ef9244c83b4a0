/*
 * Binds ActionHandler to a search request, so handle, invoke or execute each return a Flow of
 * paged Article data.
 */
package app.actions

import androidx.paging.PagingData
import app.config.Article
import app.config.SearchRequest

interface SearchCommands : ActionHandler<SearchCommands.SearchCommand.Search, PagingData<Article>> {
    sealed class SearchCommand {
        data class Search(val searchRequest: SearchRequest) : SearchCommand()
    }
}
