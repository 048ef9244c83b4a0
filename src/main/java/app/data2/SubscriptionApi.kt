package app.data2

import app.config.AuthorizationCodeRequestData
import kotlin.Result
import kotlin.Unit

/**
 * Every call returns Result<Unit>, so success carries no value and only failure carries
 * information.
 */
interface SubscriptionApi {
    suspend fun subscribe(articleId: String): Result<Unit>
    suspend fun unsubscribe(articleId: String): Result<Unit>
    suspend fun refreshAll(): Result<Unit>
    suspend fun sendRequest(request: AuthorizationCodeRequestData): Result<Unit>
    suspend fun renameTag(tagId: String, newTagLabel: String): Result<Unit>
}
