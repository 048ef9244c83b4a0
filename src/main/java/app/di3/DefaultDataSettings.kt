package app.di3

import app.util2.DispatcherHolder
import parameter.ParametersHolder
import scope.Scope

/**
 * Supplies the DispatcherHolder that the factories here read their dispatchers from.
 */
object DefaultDataSettings : (Scope, ParametersHolder) -> DispatcherHolder {
    override fun invoke(s: Scope, p: ParametersHolder): DispatcherHolder = DispatcherHolder(0)
}
