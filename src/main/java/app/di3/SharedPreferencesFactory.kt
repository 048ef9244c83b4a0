/*
 * Koin definition that opens the app-private SharedPreferences file newspaper_preferences.pref;
 * Android caches it by name, so repeated calls share one instance.
 */
package app.di3

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Shared preferences provider
 */
object SharedPreferencesFactory : (Scope, ParametersHolder) -> SharedPreferences {
    override fun invoke(s: Scope, p: ParametersHolder): SharedPreferences = s.get<Context>().getSharedPreferences("newspaper_preferences.pref", Context.MODE_PRIVATE)
}
