/*
 * Holds a MutableStateFlow of a deque of NavigationAction values, imported here as
 * PreferenceEntry. It also has setters for strings, credentials, pairs and flags, and looks up an
 * entry by id.
 */
package app.data2

import app.config.NavigationAction as PreferenceEntry
import kotlinx.coroutines.flow.MutableStateFlow

interface PreferenceStore {
    val bridgeEvents: MutableStateFlow<ArrayDeque<PreferenceEntry>>
    fun setString(value: String?)
    fun removeKey(route: String?)
    fun setAuthToken(route: String?)
    fun setCredentials(username: String?, password: String?)
    fun setPair(link: String?, caption: String?)
    fun setFlag(value: Boolean)
    fun setValue(event: PreferenceEntry)

    /**
     * Returns the bridgeEvents instance itself rather than a new flow, so writes through either
     * reference reach the same readers.
     */
    fun getFlow(): MutableStateFlow<ArrayDeque<PreferenceEntry>> = bridgeEvents
    fun getValue(id: Int): PreferenceEntry?
}
