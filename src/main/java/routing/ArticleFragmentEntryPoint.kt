package routing

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The app's article fragments from the application component, for the reader's Koin modules.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ArticleFragmentEntryPoint {
    fun articleFragmentProvider(): ArticleFragmentProvider
}
