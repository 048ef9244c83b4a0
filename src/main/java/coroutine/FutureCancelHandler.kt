/*
 * A callback that cancels the wrapped future without interrupting it, whatever cause it receives,
 * null included.
 */
package coroutine

import com.google.common.util.concurrent.ListenableFuture

class FutureCancelHandler(future: ListenableFuture<Any?>) : (Throwable?) -> Unit {
    private val future: ListenableFuture<Any?> = future

    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }
}
