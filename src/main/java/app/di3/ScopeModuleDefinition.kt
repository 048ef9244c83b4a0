/*
 * Builds a CoroutineScope on the default dispatcher with a plain Job, so a failing child cancels
 * the whole scope and its other children.
 */
package app.di3

import kotlinx.coroutines.CoroutineScope
import app.util2.DispatcherHolder
import kotlinx.coroutines.Job
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScopeModuleDefinition : (Scope, ParametersHolder) -> CoroutineScope {
    override fun invoke(s: Scope, p: ParametersHolder): CoroutineScope = CoroutineScope(s.get<DispatcherHolder>().defaultDispatcher + Job())
}
