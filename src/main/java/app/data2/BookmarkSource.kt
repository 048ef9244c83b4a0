package app.data2

import app.domain.MenuItem
import kotlinx.coroutines.flow.Flow

interface BookmarkSource {
    fun observeBookmarks(): Flow<List<MenuItem>>
    fun observeBookmarkCount(): Flow<Int>

    /**
     * Both loaders return Result, so callers must handle the failure case.
     */
    suspend fun fetchBookmarks(): Result<List<MenuItem>>
    suspend fun loadBookmarks(): Result<List<MenuItem>>
}
