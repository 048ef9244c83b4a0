/*
 * Publishes reader zoom changes through a state flow and passes only settled values downstream.
 */
package events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import events.EventPayload.ZoomEvent

class ReaderPageZoomEventSource : EventChannel<ZoomEvent> {
    val zoomState = MutableStateFlow<ZoomEvent>(ZoomEvent(0))
    /**
     * drop(1) skips the initial 0; debounce(750) emits a level only after 750 ms of quiet, so 40
     * followed quickly by 50 yields only 50.
     */
    val zoomFlow: Flow<ZoomEvent> = zoomState.drop(1).let { upstream ->
        // Only levels that are multiples of 10 are passed on
        upstream.filter { it.percent % 10 == 0 }.debounce(750)
    }.distinctUntilChanged()

    override fun flow(): Flow<ZoomEvent> = zoomFlow

    override fun emit(data: ZoomEvent) {
        zoomState.value = ZoomEvent(data.percent, data.issue)
    }
}
