/*
 * Koin definition that builds a ConnectivityProvider, letting the scope resolve its single
 * constructor argument by type.
 */
package app.di3

import app.repository.ConnectivityProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ConnectivityProvider Factory
 */
internal object ConnectivityProviderFactory : (Scope, ParametersHolder) -> ConnectivityProvider {
    override fun invoke(s: Scope, p: ParametersHolder): ConnectivityProvider = ConnectivityProvider(s.get())
}
