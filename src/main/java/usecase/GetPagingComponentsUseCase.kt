/*
 * Streams paged components for the route's path and type, and starts the stream over each time the
 * sort-order preference emits.
 */
package usecase

import androidx.paging.PagingData
import app.actions.ArticleRoutes
import app.config.Component
import app.data2.ReaderPreferences
import app.data2.StreamProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class GetPagingComponentsUseCase(
    private val componentsRepository: StreamProvider,
    private val appPreferenceRepository: ReaderPreferences
) : ArticleRoutes {
    override operator fun invoke(params: ArticleRoutes.ArticleRoute): Flow<PagingData<Component>> {
        // flatMapLatest cancels the running component stream on each new sort-order value; the
        // value is not used, so it only triggers the restart.
        return appPreferenceRepository
            .observeSortOrder()
            .flatMapLatest { region ->
                componentsRepository.observeStream(params.path, params.type)
            }
    }
}
