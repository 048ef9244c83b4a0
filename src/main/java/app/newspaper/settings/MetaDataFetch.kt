package app.newspaper.settings

import nl.selsaren.newspaperreader.data.dto.ContentMetaData

/**
 * Reads the index.json of the issue unpacked in the directory [issue].
 */
internal suspend fun fetchMetaData(issue: String, packageDao: PackageDaoImpl): ContentMetaData =
    MetaDataReader(issue, packageDao)()
