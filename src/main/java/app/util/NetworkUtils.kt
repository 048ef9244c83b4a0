package app.util

import android.accounts.NetworkErrorException
import app.config.AuthToken
import nl.selsaren.pubble.domain.exceptions.NoConnectionException
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * The app's own network helpers (analytics.NetworkUtils holds the same two beside copies of
 * library internals, and stays out of the build): the Authorization header for a token, and the
 * error a failed request is reported as.
 */
object NetworkUtils {

    /**
     * The token is sent as a Bearer credential in the Authorization header.
     */
    fun authHeader(token: AuthToken): Pair<String, String> =
        "Authorization" to "Bearer ${token.token}"

    fun toAuthHeader(token: AuthToken): Pair<String, String> = authHeader(token)

    /**
     * Only these three types become NoConnectionException. Any other throwable is returned as
     * the same instance.
     */
    fun wrapNetworkError(error: Throwable): Throwable =
        when (error) {
            is UnknownHostException,
            is ConnectException,
            is NetworkErrorException -> NoConnectionException(null)
            else -> error
        }

    @JvmName("wrapError")
    fun Throwable.wrapNetworkError(): Throwable = wrapNetworkError(this)
}
