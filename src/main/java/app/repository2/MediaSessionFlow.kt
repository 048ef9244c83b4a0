package app.repository2

import app.config.MediaSession
import app.entity.MediaSessionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Represents a flow of media sessions that transforms a list of {@link MediaSessionEntity} into a map of {@link MediaSession}.
 * 
 * @param  upstream (Flow<List<MediaSessionEntity>>) The upstream flow is transformed into the desired type.
 */
class MediaSessionFlow(
    private val upstream: Flow<List<MediaSessionEntity>>
) : Flow<Map<Int, MediaSession>> {
    /**
     * Collects the values emitted by the {@link MediaSessionFlow} and emits a map of {@link MediaSession} objects.
     * 
     * @param  collector (FlowCollector<Map<Int, MediaSession>>) An object that is responsible for receiving the values emitted by this flow.
     */
    override suspend fun collect(collector: FlowCollector<Map<Int, MediaSession>>) {
        // The upstream is collected in the caller's coroutine, and each upstream list produces
        // exactly one map emission with no buffering.
        upstream.collect(MediaSessionCollector(collector = collector))
    }

    /**
     * Collects the values emitted by the upstream flow and emits the corresponding {@link MediaSession} values.
     * 
     * @param  collector (FlowCollector<Map<Int, MediaSession>>) An object that is responsible for receiving the values emitted by this flow.
     */
    class MediaSessionCollector(
        private val collector: FlowCollector<Map<Int, MediaSession>>
    ) : FlowCollector<List<MediaSessionEntity>> {
        /**
         * Collects a list of {@link MediaSessionEntity} objects and emits a map of {@link MediaSession} objects.
         * 
         * @param  list (List<MediaSessionEntity>) The list of {@link MediaSessionEntity} objects emitted by the upstream flow.
         */
        override suspend fun emit(list: List<MediaSessionEntity>) {
            // associateBy keeps the last entity for a repeated id. For example, ids [3, 3] with
            // timeElapsed 10 then 20 give {3 → timeElapsed 20}. An empty list gives an empty map,
            // which is still emitted.
            val mediaSessionMap = list
                .map { session ->
                    MediaSession(
                        id = session.sessionId,
                        timeElapsed = session.timeElapsed,
                        completed = session.completed
                    )
                }.associateBy { session -> session.id }
            collector.emit(mediaSessionMap)
        }
    }
}
