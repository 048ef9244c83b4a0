/*
 * Koin definition that returns its stored LogAdapter as the ErrorHandler, ignoring scope and
 * parameters.
 */
package app.di2

import reader.data.ErrorHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryDefinition(private val errorHandler: LogAdapter) : Function2<Scope, ParametersHolder, ErrorHandler> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ErrorHandler = errorHandler
}
