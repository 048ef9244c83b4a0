/*
 * Exposes bookmarked menu items as flows, plus suspend reads returning Result for the local top
 * and bottom menu item lists.
 */
package app.data2

import app.config.MenuItem2
import kotlinx.coroutines.flow.Flow

interface BookmarkSource {
    fun observeBookmarks(): Flow<List<MenuItem2>>
    fun observeBookmarkCount(): Flow<List<MenuItem2>>

    suspend fun getLocalBottomMenu(): Result<List<MenuItem2>>
    suspend fun getLocalTopMenu(): Result<List<MenuItem2>>
}
