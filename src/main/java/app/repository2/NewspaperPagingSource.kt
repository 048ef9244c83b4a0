/*
 * Pages newspaper editions backwards in time from pubbleApi, keyed by date. Each load asks for
 * loadSize days ending at the key and maps the response to Newspaper items. The window's start
 * becomes the next key until a window comes back empty. Failures are logged and returned as error
 * results instead of being thrown.
 */
package app.repository2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.config.Newspaper
import app.data.api.PubbleApi
import app.util.DateUtils
import timber.log.Timber
import java.util.Calendar
import java.util.Date

class NewspaperPagingSource(
    private val pubbleApi: PubbleApi,
    private val categoryId: Int?,
    private val filter: String?
) : PagingSource<Date, Newspaper>() {


    /**
     * Returning null makes a refresh restart from the default key, tomorrow.
     */
    override fun getRefreshKey(state: PagingState<Date, Newspaper>): Date? {
        return null
    }

    override suspend fun load(params: LoadParams<Date>): LoadResult<Date, Newspaper> {
        // On the first load the key is null, so the window ends one day after now.
        val fromDate = params.key ?: Calendar.getInstance().run {
            time = Date()
            add(Calendar.DATE, 1)
            time
        }

        val fromStartDay = Calendar.getInstance().apply {
            time = fromDate
            // With loadSize 30 and an end on the 11th, the start is 30 days earlier, and the next
            // page ends on that start date.
            add(Calendar.DATE, -params.loadSize)
        }

        return try {
            val date = DateUtils.format(fromStartDay.time)
            val toDate = DateUtils.format(fromDate)

            val response = pubbleApi.getEditions(
                newspaperStartDate = date,
                newspaperEndDate = toDate,
                publicationId = categoryId,
                category = filter,
                allPages = true
            )

            val newspapers = response.newspapers
                .map {
                    Newspaper(
                        id = it.id,
                        thumbnailUrl = it.thumbnailUrl,
                        publicationDate = it.publicationDate,
                        imageWidth = it.imageWidth,
                        imageHeight = it.imageHeight
                    )
                }

            LoadResult.Page(
                data = newspapers,
                prevKey = if (fromDate == params.key) fromDate else null,
                nextKey = if (response.newspapers.isNotEmpty()) fromStartDay.time else null
            )
        } catch (e: Exception) {
            Timber.e(e, "An error occurred while retrieving issues")
            LoadResult.Error(e)
        }
    }

}
