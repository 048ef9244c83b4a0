package app.repository2

import app.config.MenuItem2
import app.data2.BookmarkSource
import contracts.ItemSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import nl.selsaren.pubble.domain.exceptions.NoMenuItemsFoundException

/**
 * Implementation of the {@link BookmarkSource} interface for accessing menu items.
 * 
 * @param  appConfigurationLocalDataSource (ItemSource) The local data source used for accessing menu items.
 */
class MenuRepositoryImpl(
    private val appConfigurationLocalDataSource: ItemSource
) : BookmarkSource {
    /**
     * Observes the top menu items and returns a flow of {@link MenuItem2} objects.
     */
    override fun observeBookmarks(): Flow<List<MenuItem2>> {
        return TopMenuFlow(upstream = appConfigurationLocalDataSource.getSource())
    }

    /**
     * Fetches bottom menu items and returns a {@link Result} containing a list of {@link MenuItem2} objects.
     */
    override suspend fun getLocalBottomMenu(): Result<List<MenuItem2>> {
        return  runCatching {
            // first() waits for the first list and then stops collecting. If the flow completes
            // without emitting, it throws NoSuchElementException, which runCatching turns into a
            // failure.
            val items = observeBookmarkCount().first()
            // An empty menu counts as a failure, so a successful result always holds at least one
            // item.
            if (items.isEmpty()) {
                throw NoMenuItemsFoundException("bottom")
            }
            items
        }
    }

    /**
     * Observes the bottom menu items and returns a flow of {@link MenuItem2} objects.
     */
    override fun observeBookmarkCount(): Flow<List<MenuItem2>> {
        return BottomMenuFlow(upstream = appConfigurationLocalDataSource.getSource())
    }

    /**
     * Fetches top menu items and returns a {@link Result} containing a list of {@link MenuItem2} objects.
     */
    override suspend fun getLocalTopMenu(): Result<List<MenuItem2>> {
        return runCatching {
            // This reads the top menu the same way as the bottom menu: a single snapshot, and an
            // empty list becomes a NoMenuItemsFoundException failure.
            val items = observeBookmarks().first()
            if (items.isEmpty()) {
                throw NoMenuItemsFoundException("top")
            }
            items
        }
    }
}
