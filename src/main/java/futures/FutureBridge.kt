/*
 * Exposes a Deferred as a ListenableFuture by passing a DeferredResolver for it to
 * CallbackToFutureAdapter.getFuture.
 */
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred

internal fun Deferred<Any>.asListenableFuture(): ListenableFuture<Any> =
  CallbackToFutureAdapter.getFuture(DeferredResolver(this, "Deferred.asListenableFuture"))
