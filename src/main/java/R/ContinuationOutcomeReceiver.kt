/*
 * Turns an OutcomeReceiver callback into a coroutine resume. Whichever of onResult or onError
 * arrives first resumes the continuation. The inherited AtomicBoolean flag makes any later
 * callback do nothing, so the continuation is resumed once.
 */
package R

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ContinuationOutcomeReceiver<R, E : Throwable>(
  private val continuation: Continuation<R>
) : AtomicBoolean(false), OutcomeReceiver<R, E> {

  override fun onError(error: E) =
    if (compareAndSet(false, true)) continuation.resumeWithException(error)
    else Unit

  override fun onResult(result: R) =
    if (compareAndSet(false, true)) continuation.resume(result)
    else Unit

  override fun toString() =
    "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}
