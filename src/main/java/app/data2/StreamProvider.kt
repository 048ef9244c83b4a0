package app.data2

import app.domain.StreamSource
import kotlinx.coroutines.flow.Flow

interface StreamProvider {
    /**
     * Emits Unit, so each item marks an event and carries no data.
     */
    fun observeStream(
        credential: String,
        source: StreamSource
    ): Flow<Unit>
}
