/*
 * Refreshes data for the current session. When logged in, it fetches account details and refreshes
 * saved articles concurrently, logging each failure instead of failing the call; anonymous
 * sessions do nothing. runCatching turns any exception that still escapes into a failed Result.
 */
package usecase

import app.actions.RefreshCommands
import app.config.AuthToken
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import logging.Logger
import app.data2.PodcastApi
import app.data2.UserStore

class RefreshUserDataUseCase(
    private val userRepository: UserStore,
    private val savedArticlesRepository: PodcastApi,
) : RefreshCommands {

    override suspend fun refresh(): Result<Unit> = runCatching {
        // first() reads only the current session value and stops observing.
        when (userRepository.observeSession().first()) {
            is AuthToken.LoggedIn -> coroutineScope {
                val userDeferred = async {
                    userRepository.getAccountDetail()
                        .getOrElse { error -> Logger.instance.log("Failed to getAccountDetail because $error") }
                }
                val articlesDeferred = async {
                    savedArticlesRepository.refreshSavedArticles()
                        .getOrElse { error -> Logger.instance.log("Failed to refreshSavedArticles because $error") }
                }

                // coroutineScope waits for both children regardless; an exception escaping either
                // async cancels the other and fails the scope.
                articlesDeferred.join()
                userDeferred.await()
                Unit
            }

            is AuthToken.Anonymous -> Unit
        }
        Unit
    }
}
