/*
 * Adapts a token flow to a Boolean flow, emitting true for each LoggedIn token and false for any
 * other, in order.
 */
package account.ui.authentication

import app.config.AuthToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginStateFlow(private val flow: Flow<AuthToken>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { token ->
            collector.emit(token is AuthToken.LoggedIn)
        }
    }
}
