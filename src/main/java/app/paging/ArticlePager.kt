package app.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the saved-article row a DAO query emits (kind 1: one row or null) into whether the
 * article is saved, once for each emission of the query.
 */
class ArticlePager(
    private val upstream: Flow<Any?>,
    private val kind: Int
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { row -> collector.emit(row != null) }
    }
}
