/*
 * Koin definition that builds PackageDaoImpl from one argument resolved by type and the IO
 * dispatcher read from the shared DispatcherHolder.
 */
package app.di3

import app.util2.DispatcherHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.newspaper.settings.PackageDaoImpl

/**
 * PackageDaoImpl Factory
 */
internal object ApiServiceFactory : (Scope, ParametersHolder) -> PackageDaoImpl {
    override fun invoke(s: Scope, p: ParametersHolder): PackageDaoImpl = PackageDaoImpl(s.get(), s.get<DispatcherHolder>().ioDispatcher)
}
