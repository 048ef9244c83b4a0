/*
 * Exposes the newsletter endpoints of PubbleApi as calls that return a Result instead of throwing:
 * loading every newsletter as a Newsletter, and subscribing or unsubscribing by id. Each call
 * catches any throwable with runCatching, logs it, and then passes the failure through
 * wrapNetworkErrors. Callers therefore receive the error NetworkUtils maps it to, while successes
 * pass through unchanged.
 */
package app.repository2

import app.util.NetworkUtils
import app.config.Newsletter
import app.config.NewsletterDisplay
import app.data.api.PubbleApi
import app.data2.SyncApi
import timber.log.Timber

class SettingsRepositoryImpl(
    private val apiService: PubbleApi
) : SyncApi {

    /**
     * The list keeps the API's order, and an empty API list gives a success holding an empty list.
     */
    override suspend fun syncAll(): Result<List<Newsletter>> = kotlin.runCatching {
        apiService.getNewsletters().map {
            Newsletter(
                id = it.id,
                name = it.name,
                NewsletterDisplay(it.display.display),
                isSubscribed = it.subscribed
            )
        }
    }.onFailure {
        Timber.e(it, "An error occurred while loading the newsletters")
    }.wrapNetworkErrors()

    /**
     * The explicit Unit type argument discards whatever subscribeNewsletter returns, so only
     * completion or failure reaches the caller.
     */
    override suspend fun subscribeToNewsletter(id: Int): Result<Unit> =
        kotlin.runCatching<Unit> {
            apiService.subscribeNewsletter(id)
        }.onFailure {
            Timber.e(it, "An error occurred while trying to subscribe to a newsletter")
        }.wrapNetworkErrors()

    override suspend fun unsubscribeFromNewsletter(id: Int): Result<Unit> =
        kotlin.runCatching<Unit> {
            apiService.unsubscribeNewsletter(id)
        }.onFailure {
            Timber.e(it, "An error occurred while trying to unsubscribe from a newsletter")
        }.wrapNetworkErrors()
}

/**
 * Replaces the error of a failed result with the one [NetworkUtils.wrapNetworkError] maps it to.
 */
private fun <T> Result<T>.wrapNetworkErrors(): Result<T> {
    // A success returns the very same Result instance; only a failure is rebuilt around the mapped
    // error.
    val error = exceptionOrNull() ?: return this
    return Result.failure(NetworkUtils.wrapNetworkError(error))
}
