package extensions

import app.extensions.ResultWrappers
import uistate.LoadState

/**
 * The state a screen shows for a failure: the no-connection error when the server could not be
 * reached, the generic error otherwise (as [ResultWrappers.toLoadState]).
 */
fun <T> exceptionOf(exception: Throwable): LoadState<T> = ResultWrappers.toLoadState(exception)
