package app.extensions

import uistate.LoadState as ResultState
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import nl.selsaren.pubble.domain.exceptions.NoConnectionException
import uistate.LoadState

/**
 * Turns a failure into the state a screen shows for it: the no-connection error when the device
 * could not reach the server, the generic error for anything else.
 */
object ResultWrappers {
    @JvmStatic
    fun <T> toLoadState(exception: Throwable): LoadState<T> = LoadState.Failure(errorViewTypeOf(exception))

    @JvmStatic
    fun <T> failure(exception: Throwable): ResultState<T> = ResultState.Failure(errorViewTypeOf(exception))
}

fun errorOf(exception: Throwable): LoadState.Failure<*> = LoadState.Failure<Unit>(errorViewTypeOf(exception))

private fun errorViewTypeOf(exception: Throwable): ErrorViewType =
    if (exception is NoConnectionException) {
        ErrorViewType.NoConnectionErrorType
    } else {
        ErrorViewType.GenericErrorType
    }

/** The state a screen shows for a failure (see [ResultWrappers.toLoadState]). */
fun <T> toErrorState(exception: Throwable): LoadState<T> = ResultWrappers.toLoadState(exception)
