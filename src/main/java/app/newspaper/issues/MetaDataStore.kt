package app.newspaper.issues

import nl.selsaren.newspaperreader.data.dto.ContentMetaData

interface MetaDataStore {

    /**
     * Both calls wrap the outcome in Result, so failures must be checked.
     */
    suspend fun fetchMetaData(id: String): Result<ContentMetaData>

    suspend fun saveMetaData(id: String, contentMeta: ContentMetaData): Result<Unit>

}
