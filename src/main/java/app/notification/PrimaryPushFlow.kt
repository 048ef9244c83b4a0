package app.notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits true only while the setting is on and the system allows notifications.
class PrimaryPushFlow(
    private val upstream: Flow<Boolean>,
    private val manager: NotificationManagerImpl,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            // isShown is read only when the setting emits, so a change in system permission alone
            // produces no new value.
            collector.emit(it && manager.isShown)
        }
    }
}
