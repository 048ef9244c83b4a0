/*
 * Logs out by delegating to the user store and suspends until that call finishes.
 */
package usecase

import app.actions.LogOutActions
import app.data2.UserStore

class LogOutUseCase(
    private val userRepository: UserStore
): LogOutActions {
    override suspend fun logOut() = userRepository.logout()
}
