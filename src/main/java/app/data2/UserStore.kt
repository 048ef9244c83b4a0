/*
 * Exposes the current user account, which may be null, and the session token as flows, plus an
 * account fetch and logout.
 */
package app.data2

import app.config.AuthToken
import app.config.UserAccount
import kotlinx.coroutines.flow.Flow

interface UserStore {
    val user: Flow<UserAccount?>
    fun observeSession(): Flow<AuthToken>
    suspend fun getAccountDetail(): Result<UserAccount>
    suspend fun logout(): Result<Unit>
}
