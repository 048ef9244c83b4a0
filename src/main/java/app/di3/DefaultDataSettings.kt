/*
 * Koin definition that creates a new DispatcherHolder with its default arguments on each call.
 */
package app.di3

import app.util2.DispatcherHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultDataSettings : (Scope, ParametersHolder) -> DispatcherHolder {
    override fun invoke(s: Scope, p: ParametersHolder): DispatcherHolder = DispatcherHolder()
}
