/*
 * Exposes the session observed on the user store as a flow of auth tokens, and does not read the
 * command value.
 */
package usecase

import app.actions.StatusCommands
import app.actions.StatusCommands.StatusCommand
import app.config.AuthToken
import app.data2.UserStore
import kotlinx.coroutines.flow.Flow

class GetUserFlow(private val userRepository: UserStore) : StatusCommands {

    override fun invoke(params: StatusCommand): Flow<AuthToken> {
        return userRepository.observeSession()
    }
}
