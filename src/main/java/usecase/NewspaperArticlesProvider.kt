/*
 * Answers any issues request with the repository's newspaper stream for argument 10, wrapped in a
 * SwitchingFlow; the request's contents are not used.
 */
package usecase

import app.actions.ActionHandler
import app.actions.IssuesAction
import app.di2.NewspaperRepository
import article.state.SwitchingFlow
import kotlinx.coroutines.flow.Flow

class NewspaperArticlesProvider(
    private val newspaperReader: NewspaperRepository,
) : ActionHandler<IssuesAction, Any?> {

    override fun handle(params: IssuesAction): Flow<Any?> {
        val newspapers = newspaperReader.newspapers(10)
        // The second argument selects the wrapper's mode.
        val switchingFlow = SwitchingFlow(newspapers, 1)
        return switchingFlow
    }
}
