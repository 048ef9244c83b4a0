/*
 * Koin definition that returns a ServiceHelper from its create factory, using the Context resolved
 * from the scope.
 */
package app.di3

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import service.ServiceHelper

/**
 * ServiceHelper Factory
 */
internal object ServiceFactory : (Scope, ParametersHolder) -> ServiceHelper {
    override fun invoke(s: Scope, p: ParametersHolder): ServiceHelper = ServiceHelper.create(s.get<Context>())
}
