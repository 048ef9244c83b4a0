/*
 * Bundles coroutine dispatchers that default to the kotlinx Dispatchers, so callers can substitute
 * others; only default and IO become properties.
 */
package app.util2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherHolder(
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    main: CoroutineDispatcher = Dispatchers.Main,
    unconfined: CoroutineDispatcher = Dispatchers.Unconfined
)
