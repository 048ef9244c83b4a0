package app.extensions

import kotlinx.coroutines.flow.Flow

/**
 * The flow a use case answers with, for combining: use cases already answer with a flow, so it is
 * handed on as it is.
 */
fun <T> toFlow(flow: Flow<T>): Flow<T> = flow
