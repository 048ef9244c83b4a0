package data

import flow.DataFlow

/**
 * Exposes its current data as a flow of non-null values.
 */
interface DataHolder<Data : Any> {
    val data: DataFlow<Data>
}
