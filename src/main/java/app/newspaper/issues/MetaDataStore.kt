/*
 * Contract for loading content metadata by id and saving it, where saving returns the resulting
 * reader pages.
 */
package app.newspaper.issues

import app.model2.ReaderPage
import nl.selsaren.newspaperreader.data.dto.ContentMetaData

interface MetaDataStore {

    suspend fun fetchMetaData(id: String): ContentMetaData

    suspend fun saveMetaData(id: String, contentMeta: ContentMetaData): List<ReaderPage>

}
