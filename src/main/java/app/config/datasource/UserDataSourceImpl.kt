/*
 * Stores the user record as JSON in a preferences DataStore and both tokens in SharedPreferences,
 * running blocking token I/O on the injected dispatcher. The access token is mirrored in a
 * StateFlow: setters update it before committing to disk, and the first subscriber loads it from
 * disk once. The refresh token has no cache and is read from disk on each call.
 */
package app.config.datasource

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.withContext
import nl.selsaren.pubble.data.model.UserPersistence

class UserDataSourceImpl(
	private val dataStore: DataStore<Preferences>,
	private val secureSharedPreferences: SharedPreferences,
	private val scope: CoroutineDispatcher,
	jsonAdapterFactory: Moshi,
) : UserDataSource {
	
	private val userAdapter = jsonAdapterFactory.adapter(UserPersistence::class.java)
	
	private val tokenState = MutableStateFlow<String?>(null)
	
	// Loads the persisted token on first subscription when none is cached yet
	private val tokenFlow = tokenState.onSubscription {
		// A null cache, including one left by deleteUserToken, lets the disk read run again on the
		// next subscription.
		if (cachedToken != null) return@onSubscription
		
		// Snapshot of the write counter; if it is 2 here and setUserToken raises it to 3 during
		// the read, the loaded value is discarded.
		val writes = tokenWrites
		val token = withContext(scope) { secureSharedPreferences.getString(USER_TOKEN_KEY, null) }
		// A token set or deleted during the read is newer than what the read found.
		if (writes != tokenWrites) return@onSubscription
		tokenState.value = token
		cachedToken = token
	}
	private var cachedToken: String? = null
	/**
	 * Counts token sets and deletes; it is only compared for change, so its absolute value means
	 * nothing.
	 */
	@Volatile private var tokenWrites = 0
	
	/**
	 * Emits null when no user is stored; distinctUntilChanged drops an emission whose decoded user
	 * equals the previous one, such as after edits to other keys.
	 */
	override fun getUser() = dataStore.data.map { prefs ->
		prefs[USER_INFO_KEY]?.let { userAdapter.fromJson(it) }
	}.distinctUntilChanged()
	
	override fun getUserTokenFlow(): SharedFlow<String?> = tokenFlow
	
	override suspend fun setUser(persistence: UserPersistence) {
		dataStore.edit { it[USER_INFO_KEY] = userAdapter.toJson(persistence) }
	}
	
	override suspend fun deleteUser() {
		dataStore.edit { it -= USER_INFO_KEY }
	}
	
	override suspend fun deleteUserToken() {
		// Bumped before the cache changes so that a first-subscription read already in progress
		// sees the mismatch and keeps this value.
		tokenWrites++
		tokenState.value = null
		cachedToken = null
		
		withContext(scope) { secureSharedPreferences.edit(commit = true) { remove(USER_TOKEN_KEY) } }
	}
	
	override suspend fun setUserToken(token: String) {
		tokenWrites++
		tokenState.value = token
		cachedToken = token
		
		withContext(scope) { secureSharedPreferences.edit(commit = true) { putString(USER_TOKEN_KEY, token) } }
	}
	
	override suspend fun getUserRefreshToken(): String? {
		return withContext(scope) { secureSharedPreferences.getString(USER_REFRESH_TOKEN_KEY, null) }
	}
	
	override suspend fun deleteUserRefreshToken() {
		withContext(scope) { secureSharedPreferences.edit(commit = true) { remove(USER_REFRESH_TOKEN_KEY) } }
	}
	
	override suspend fun setUserRefreshToken(token: String) {
		withContext(scope) { secureSharedPreferences.edit(commit = true) { putString(USER_REFRESH_TOKEN_KEY, token) } }
	}
	
	companion object {
		private val USER_INFO_KEY = stringPreferencesKey("preference_user_info")
		private const val USER_TOKEN_KEY = "preference_user_token"
		private const val USER_REFRESH_TOKEN_KEY = "preference_user_refresh_token"
	}
}
