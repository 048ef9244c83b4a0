package app.clicks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns a click handler that runs block in a new coroutine of scope on each call, so the work
 * stops when the scope is cancelled.
 */
fun coroutineClickHandler(scope: CoroutineScope, block: suspend () -> Unit): () -> Unit = {
    scope.launch { block() }
}
