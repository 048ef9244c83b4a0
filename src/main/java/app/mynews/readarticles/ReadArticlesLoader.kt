/*
 * Acts as the suspend function that turns an authentication status into a paged flow of read
 * articles, using the view model's use case.
 */
package app.mynews.readarticles

import androidx.paging.PagingData
import app.actions.ReadArticlesActions
import app.config.Article
import app.config.AuthToken
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import nl.selsaren.pubble.mynews.ui.readarticles.ReadArticlesViewModel

/**
 * Starts a new paged load of the read articles for each authentication status.
 */
class ReadArticlesLoader(
    private val continuation: Continuation<*>?,
    private val viewModel: ReadArticlesViewModel,
) : suspend (AuthToken) -> Flow<PagingData<Article>> {
    /**
     * The status is not read. Each call sends a new GetReadArticles action, so a new status asks
     * the use case for a new flow.
     */
    override suspend fun invoke(status: AuthToken): Flow<PagingData<Article>> =
        viewModel.readArticlesUseCase(ReadArticlesActions.ReadArticlesAction.GetReadArticles)
}
