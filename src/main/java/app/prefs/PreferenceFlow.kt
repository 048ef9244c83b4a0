/*
 * Exposes a value mapped from SharedPreferences as a read-only StateFlow seeded once at
 * construction, and registers a PreferenceChangeListener built with this instance on those
 * preferences.
 */
package app.prefs

import android.content.SharedPreferences
import data.DataHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PreferenceFlow<T : Any>(
    preferences: SharedPreferences,
    val mapper: (SharedPreferences) -> T,
    val keyFilter: (String?) -> Boolean
) : DataHolder<T> {

    val stateFlow = MutableStateFlow(mapper(preferences))

    val dataFlow = stateFlow.asStateFlow()

    /**
     * Declared before the init block, so it is already assigned when the registration below runs.
     */
    private val changeListener = PreferenceChangeListener(this)

    init {
        preferences.registerOnSharedPreferenceChangeListener(changeListener)
    }

    override val data: StateFlow<T> get() = dataFlow
}
