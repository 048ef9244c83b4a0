package A7

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns a click handler that runs action in a new coroutine of scope on each click, so it no
 * longer runs once the scope is cancelled.
 */
fun <T> createClickHandler(scope: CoroutineScope, action: (T) -> Unit): (T) -> Unit = { clicked ->
    scope.launch { action(clicked) }
}
