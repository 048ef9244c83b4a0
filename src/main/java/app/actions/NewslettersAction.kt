/*
 * Declares a suspending newsletter fetch that reports failure through Result, plus its request.
 */
package app.actions

import app.config.Newsletter

interface NewslettersAction {
    suspend fun fetchNewsletters(): Result<List<Newsletter>>

    sealed class NewslettersRequest {
        data object Newsletters : NewslettersRequest()
    }
}
