package app.extensions

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class DebounceCoroutine(
    val action: (Any) -> Unit,
    val value: Any,
    val delayMillis: Long,
    val jobRef: Ref.ObjectRef<Job?>
) {
    // Runs the action at once, then keeps the job alive for the debounce window
    suspend operator fun invoke() {
        action(this.value)
        delay(delayMillis)
        // If the job is cancelled during the delay, this line is skipped and the ref keeps the old
        // job.
        jobRef.element = null
    }
}
