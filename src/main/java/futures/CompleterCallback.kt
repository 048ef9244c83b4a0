/*
 * Completion handler that copies a Deferred's outcome into a future Completer. A null cause sets
 * the completed value, cancellation cancels the future, and any other cause fails it.
 */
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

internal class CompleterCallback(

  private val completer: CallbackToFutureAdapter.Completer<Any>,

  private val deferred: Deferred<Any>

) : (Throwable?) -> Unit {

  @OptIn(ExperimentalCoroutinesApi::class)
  override fun invoke(cause: Throwable?) {
    if (cause == null) completer.set(deferred.getCompleted())

    else if (cause is CancellationException) {
      completer.setCancelled()
    }

    else {
      completer.setException(cause)
    }
  }
}
