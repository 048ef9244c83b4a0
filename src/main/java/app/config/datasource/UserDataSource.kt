/*
 * Declares storage for a user record, an access token and a refresh token; the first two are
 * observed as flows, and the refresh token is read on demand.
 */
package app.config.datasource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import nl.selsaren.pubble.data.model.UserPersistence

interface UserDataSource {

	fun getUser(): Flow<UserPersistence?>
	fun getUserTokenFlow(): SharedFlow<String?>
	
	suspend fun setUser(persistence: UserPersistence)
	suspend fun deleteUser()
	suspend fun deleteUserToken()
	suspend fun setUserToken(token: String)
	
	suspend fun getUserRefreshToken(): String?
	suspend fun deleteUserRefreshToken()
	suspend fun setUserRefreshToken(token: String)
}
