/*
 * Koin definition that takes the Context registered in the scope and returns its connectivity
 * system service, cast to ConnectivityManager.
 */
package app.di3

import android.content.Context
import android.net.ConnectivityManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ConnectivityManager Factory
 */
internal object ConnectivityManagerFactory : (Scope, ParametersHolder) -> ConnectivityManager {
    override fun invoke(s: Scope, p: ParametersHolder): ConnectivityManager = s.get<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
