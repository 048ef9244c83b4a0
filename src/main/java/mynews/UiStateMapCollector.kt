package mynews

import kotlinx.coroutines.flow.FlowCollector
import app.config.AuthToken

/**
 * Passes on to [upstream] whether each emitted value is a logged in auth token.
 */
class UiStateMapCollector<T>(
    val upstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a logged-in token, of any type, counts as logged out.
        val b = value is AuthToken.LoggedIn
        upstream.emit(b)
    }
}
