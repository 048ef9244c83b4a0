package contracts

import kotlinx.coroutines.flow.Flow

/**
 * Provides a flow of string values.
 */
interface StringFlowProvider {
    val data: Flow<String>
}
