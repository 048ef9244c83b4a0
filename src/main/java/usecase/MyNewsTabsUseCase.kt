/*
 * Derives the visible My News tabs from the app configuration flow, emitting a fresh list whenever
 * the configuration changes; the request parameters are not read.
 */
package usecase

import app.actions.IssueListAction
import app.config.MyNewsTab
import app.data2.AppConfigurationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MyNewsTabsUseCase(
    private val appConfigurationRepository: AppConfigurationRepository
) : IssueListAction {
    override fun handle(params: IssueListAction.IssueListRequest): Flow<List<MyNewsTab>> =
        appConfigurationRepository.appConfigurationFlow.map { appConfiguration ->
            val myNewsConfiguration = appConfiguration.myNewsConfiguration
            // The order is fixed, saved articles before read articles, and with both flags off the
            // list is empty.
            buildList {
                if (myNewsConfiguration.savedArticlesEnabled) add(MyNewsTab.SavedArticles)
                if (myNewsConfiguration.readingHistoryEnabled) add(MyNewsTab.ReadArticles)
            }
        }
}
