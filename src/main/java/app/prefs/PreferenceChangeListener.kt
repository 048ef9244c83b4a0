package app.prefs

import android.content.SharedPreferences

/**
 * Maps the preferences anew into the flow when a key that the flow follows changes.
 */
class PreferenceChangeListener<T : Any>(
    private val flow: PreferenceFlow<T>,
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        if (flow.keyFilter(key)) {
            flow.stateFlow.value = flow.mapper(preferences)
        }
    }
}
