package coroutine

import androidx.media3.session.n_2
import com.google.common.util.concurrent.ListenableFuture

class FutureCancelHandler(future: n_2) : (Throwable?) -> Unit {
    private val future: ListenableFuture<Any?> = future

    override fun invoke(cause: Throwable?) {
        // false cancels without interrupting a running task. Every cause, including null, cancels
        // the future.
        future.cancel(false)
    }
}
