/*
 * Returns the repository's paged flow of read articles for any ReadArticlesAction; the action is
 * not read, so the result never depends on it.
 */
package usecase

import app.actions.ReadArticlesActions
import app.data2.ReadingStateApi
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import app.config.Article

class GetReadArticlesFlowUseCase(private val readArticlesRepository: ReadingStateApi) : ReadArticlesActions {
    override operator fun invoke(params: ReadArticlesActions.ReadArticlesAction): Flow<PagingData<Article>> {
        return readArticlesRepository.observeReadStatus()
    }
}
