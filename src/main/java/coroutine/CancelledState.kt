/*
 * Holds a cancellation exception so it can be passed as a completion value.
 */
package coroutine

import java.util.concurrent.CancellationException

class CancelledState(val cancellation: CancellationException)
