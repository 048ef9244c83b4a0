package app.config.datasource

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards whether a saved article entry exists.
 */
internal class SavedArticleStateCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // A null entry becomes false, and any non-null entry becomes true.
        downstream.emit(value != null)
    }
}
