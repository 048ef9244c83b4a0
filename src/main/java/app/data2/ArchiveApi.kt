/*
 * Declares a paged flow of archived ArticleData, where the advertisement type, keyword and both
 * date bounds are each nullable arguments.
 */
package app.data2

import androidx.paging.PagingData
import app.config.ArticleData
import app.config.WebAdvertisementType
import kotlinx.coroutines.flow.Flow
import java.util.Date

interface ArchiveApi {
    fun observeArchive(
        webAdvertisementType: WebAdvertisementType?,
        keyword: String?,
        fromDate: Date?,
        toDate: Date?
    ): Flow<PagingData<ArticleData>>
}
