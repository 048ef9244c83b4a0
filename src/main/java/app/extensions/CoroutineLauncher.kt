package app.extensions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine builders that callers use by object name.
 */
object CoroutineLauncher {

    /** Blocks the calling thread until the block is done; for code that can't suspend. */
    fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.runBlocking(context, block)

    /** Starts the block in the scope without waiting for it. */
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** Runs the block on the dispatcher and returns its result. */
    suspend fun <T> run(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> T): T =
        withContext(dispatcher, block)
}
