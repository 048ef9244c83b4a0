package flow

import kotlinx.coroutines.flow.Flow

/**
 * A flow of a holder's current data.
 */
typealias DataFlow<T> = Flow<T>
