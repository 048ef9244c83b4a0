package app.prefs

import android.content.SharedPreferences
import data.DataHolder
import h9.N_2
import h9.p0_2

class PreferenceFlow<T : Any>(
    preferences: SharedPreferences,
    val mapper: (SharedPreferences) -> T,
    val keyFilter: (String?) -> Boolean
) : DataHolder<T> {

    /**
     * Seeded by running mapper on the current preferences, so a value exists before any change.
     */
    val stateFlow = p0_2.a(mapper(preferences))

    val dataFlow = N_2(stateFlow)

    init {
        // Registered at construction, so only changes made after that reach the listener.
        preferences.registerOnSharedPreferenceChangeListener(PreferenceChangeListener(this))
    }

    override fun getData(): N_2<T> = dataFlow
}
