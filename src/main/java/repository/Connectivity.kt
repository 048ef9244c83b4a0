package repository

import kotlinx.coroutines.flow.Flow

/**
 * The network state that the issue download resolves through Koin.
 */
interface Connectivity {

    /**
     * Emits whether the current network is metered, again on every change.
     */
    fun meteredFlow(): Flow<Boolean>
}
