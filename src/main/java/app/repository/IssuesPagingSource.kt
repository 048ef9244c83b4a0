package app.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.first
import reader.data.Issue

/**
 * Pages through the downloaded issues, newest publication first; the key is the index of the
 * first issue of a page.
 */
class IssuesPagingSource(private val repository: NewspaperRepository) : PagingSource<Int, Issue>() {

    /**
     * As a database paging source does: a change of the stored issues after the first answer
     * invalidates this source, so the list loads again.
     */
    private val changeWatch = CoroutineScope(Dispatchers.Default).launch {
        repository.getDownloadedIssues().drop(1).first()
        invalidate()
    }

    init {
        registerInvalidatedCallback { changeWatch.cancel() }
    }

    override fun getRefreshKey(state: PagingState<Int, Issue>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Issue> {
        val start = params.key ?: 0
        val issues = repository.getDownloadedIssues().first()
            .filter { it.downloadedDate != null }
            .sortedByDescending { it.publicationDate }
        val end = (start + params.loadSize).coerceAtMost(issues.size)
        return LoadResult.Page(
            data = if (start < end) issues.subList(start, end) else emptyList(),
            prevKey = if (start == 0) null else (start - params.loadSize).coerceAtLeast(0),
            nextKey = if (end < issues.size) end else null,
        )
    }
}
