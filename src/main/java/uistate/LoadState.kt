package uistate

import nl.selsaren.pubble.core_ui.error.ErrorViewType

/**
 * Loading defaults to a first load rather than a refresh. Failure defaults to the generic error
 * type.
 */
sealed class LoadState<T> {

    data class Loading<T>(
        val isRefreshing: Boolean = false
    ) : LoadState<T>()

    data class Success<T>(
        val data: T
    ) : LoadState<T>()

    data class Failure<T>(
        val errorViewType: ErrorViewType = ErrorViewType.GenericErrorType
    ) : LoadState<T>()
    {
        /** The name the Java listeners read the error type by. */
        @JvmField
        val error: ErrorViewType = errorViewType
    }
}
