/*
 * Contract for newspaper data. Issues, downloaded items and the auto-deletion strategy are read as
 * Flows, while suspending calls download, sync, refresh and delete. Newspaper and NewspaperItem
 * are import aliases of reader.data.Issue and reader.data.Download.
 */
package app.di2

import androidx.paging.PagingData
import reader.data.Issue as Newspaper
import reader.data.Download as NewspaperItem
import kotlinx.coroutines.flow.Flow
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy

interface NewspaperRepository {
    suspend fun load(
        i: Int,
    )

    fun autoDeletionStrategy(): Flow<AutoDeletionStrategy>

    suspend fun refresh(): Any?

    suspend fun setAutoDeletionStrategy(
        autoDelete: AutoDeletionStrategy,
    )

    fun newspaperItems(): Flow<List<NewspaperItem>>

    suspend fun download(
        date: String,
        newspaper: Newspaper,
        bl: Boolean,
    )

    suspend fun sync()

    suspend fun deletePages(
        deletedPageIds: Set<String>,
    )

    /**
     * Issues are delivered as PagingData, for collection by Paging library consumers.
     */
    fun newspapers(page: Int): Flow<PagingData<Newspaper>>

    fun remove(date: String): Unit
}
