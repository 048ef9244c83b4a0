package app.data2

import kotlin.Result
import kotlin.Unit

interface SyncApi {
    suspend fun syncAll(): Result<Unit>
    /**
     * Both keyed calls take an Int key and report only success or failure.
     */
    suspend fun refreshSync(key: Int): Result<Unit>
    suspend fun markSynced(key: Int): Result<Unit>
}
