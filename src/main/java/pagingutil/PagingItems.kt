package pagingutil

import androidx.paging.PagingData
import androidx.paging.map

/**
 * Maps every item of the paged data, leaving the paging itself as it is.
 */
fun <T : Any, R : Any> PagingData<T>.mapItems(transform: suspend (T) -> R): PagingData<R> = map(transform)
