/*
 * Loads an issue's content metadata by parsing index.json from the given directory with the
 * package DAO's Moshi adapter, raising IssueContentException if the file is absent or parses to
 * null.
 */
package app.newspaper.settings

import nl.selsaren.newspaperreader.data.dto.ContentMetaData
import nl.selsaren.newspaperreader.exceptions.IssueContentException
import java.io.File
import java.io.FileInputStream
import okio.buffer
import okio.source

/**
 * Read Content Meta Data from the Issue content path.
 */
internal class MetaDataReader(private val directoryPath: String, private val packageDao: PackageDaoImpl) {

    suspend operator fun invoke(): ContentMetaData {
        val rootFile = File(directoryPath)
        // A missing or unreadable directory makes listFiles return null, which also raises the
        // exception.
        val indexFile = rootFile.listFiles()?.firstOrNull {
            it.name == "index.json"
        }
            ?: throw IssueContentException("Content meta data missing")

        // use closes the buffered stream even when parsing throws.
        val metaData:ContentMetaData? = FileInputStream(indexFile).source().buffer().use { source ->
            packageDao.moshi.adapter(ContentMetaData::class.java).fromJson(source)
        }

        return metaData
            ?: throw IssueContentException("Problem extracting metadata from root file")
    }
}
