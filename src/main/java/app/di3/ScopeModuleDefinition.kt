package app.di3

import coroutines.CoroutineScope
import app.util2.DispatcherHolder
import job.JobFactory
import parameter.ParametersHolder
import scope.Scope

internal object ScopeModuleDefinition : (Scope, ParametersHolder) -> CoroutineScope {
    /**
     * Pairs the default dispatcher with a fresh job, so this scope has its own job.
     */
    override fun invoke(s: Scope, p: ParametersHolder): CoroutineScope = CoroutineScope(s.get<DispatcherHolder>().defaultDispatcher + JobFactory.create())
}
