package app.util

import app.util.NetworkUtils.wrapNetworkError
import app.config.AuthToken

/**
 * The Authorization header, name first and value second, that sends this token.
 */
fun AuthToken.toAuthHeader(): Pair<String, String> = NetworkUtils.authHeader(this)

/**
 * Replaces the error of a failed result by the one a network failure maps to, so a missing
 * connection reads as NoConnectionException; a successful result stays the same instance.
 */
fun <T> Result<T>.wrapExceptionToResult(): Result<T> {
    val error = exceptionOrNull() ?: return this
    return Result.failure(error.wrapNetworkError())
}
