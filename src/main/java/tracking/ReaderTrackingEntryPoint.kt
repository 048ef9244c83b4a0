package tracking

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The reader's event listener from the application component, for the reader's Koin modules.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ReaderTrackingEntryPoint {
    fun pageEventListener(): PageEventListener
}
