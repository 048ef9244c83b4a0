/*
 * Relays page scroll events, replaying the latest to new collectors and debouncing bursts by 50
 * ms.
 */
package events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import reader.data.ReaderEvent

class ScrollEventSource : EventChannel<ReaderEvent.Page> {
    val scrollEvents = MutableSharedFlow<ReaderEvent.Page>(replay = 1)
    val scrollFlow: Flow<ReaderEvent.Page> = scrollEvents.debounce(50)

    override fun emit(data: ReaderEvent.Page) {
        // tryEmit does not suspend, so emit can be called from non-suspending code.
        scrollEvents.tryEmit(data)
    }

    override fun flow(): Flow<ReaderEvent.Page> = scrollFlow
}
