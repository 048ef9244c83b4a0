/*
 * Serves MetaDataStore calls on the injected dispatcher; saving builds and returns the ReaderPage
 * list from readerPages, using the issue string as the image directory.
 */
package app.newspaper.settings

import app.model2.ReaderPage
import app.newspaper.issues.MetaDataStore
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import nl.selsaren.newspaperreader.data.dto.ContentMetaData

internal class PackageDaoImpl(
    val moshi: Moshi,
    private val ioDispatcher: CoroutineDispatcher
) : MetaDataStore {
    override suspend fun fetchMetaData(issue: String): ContentMetaData {
        // The named packageDao argument picks the two-parameter overload, so this call does not
        // recurse into itself.
        return withContext(ioDispatcher) { fetchMetaData(issue = issue, packageDao = this@PackageDaoImpl) }
    }

    override suspend fun saveMetaData(issue: String, contentMetaData: ContentMetaData): List<ReaderPage> {
        return withContext(ioDispatcher) { readerPages(path = issue, contentMetaData = contentMetaData) }
    }
}
