/*
 * Fetches newsletters by delegating to the sync API's syncAll call and returning its result
 * unchanged.
 */
package usecase

import app.actions.NewslettersAction
import app.data2.SyncApi

class NewslettersUseCase(
    private val settingsRepository: SyncApi
) : NewslettersAction {
    override suspend fun fetchNewsletters() =
        settingsRepository.syncAll()
}
