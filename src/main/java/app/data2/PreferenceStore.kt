package app.data2

import app.domain.PreferenceEntry
import kotlinx.coroutines.flow.MutableStateFlow

interface PreferenceStore {
    suspend fun setString(key: String)
    suspend fun removeKey(key: String)
    suspend fun setAuthToken(token: String)
    suspend fun setCredentials(username: String, password: String)
    suspend fun setPair(key: String, value: String)
    suspend fun setFlag(flag: Boolean)
    suspend fun setValue(value: PreferenceEntry)

    /**
     * The flow is returned as mutable, so callers can also change the flag through it.
     */
    fun getFlow(): MutableStateFlow<Boolean>
    fun getValue(id: Int): PreferenceEntry
}
