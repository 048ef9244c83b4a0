/*
 * A coroutine that records its outcome in a completion state: the value on success, otherwise the
 * cause of cancellation or failure.
 */
package coroutine

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
internal class AwaitableResult<T>(
    context: CoroutineContext
) : AbstractCoroutine<T>(context, active = true) {
    private val state = CompletionState(this)

    override fun onCompleted(value: T) {
        state.completer.set(value)
    }

    override fun onCancelled(throwable: Throwable, handled: Boolean) {
        val completer = state.completer
        // Cancellation is stored as a CancelledState value rather than as an exception, so failed
        // is left unchanged for it.
        if (throwable is CancellationException) {
            completer.set(CancelledState(throwable))
        } else if (completer.setException(throwable)) {
            state.failed = true
        }
    }
}
