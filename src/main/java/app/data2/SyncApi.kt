/*
 * Declares the newsletter calls: fetch the full list, then subscribe to or unsubscribe from one by
 * id.
 */
package app.data2

import app.config.Newsletter
import kotlin.Result
import kotlin.Unit

interface SyncApi {
    suspend fun syncAll(): Result<List<Newsletter>>
    suspend fun subscribeToNewsletter(id: Int): Result<Unit>
    suspend fun unsubscribeFromNewsletter(id: Int): Result<Unit>
}
