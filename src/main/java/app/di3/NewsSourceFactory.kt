package app.di3

import date.format2.SimpleDateFormatter
import parameter.ParametersHolder
import scope.Scope

/**
 * SimpleDateFormatter Factory
 */
internal object NewsSourceFactory : (Scope, ParametersHolder) -> SimpleDateFormatter {
    /**
     * The formatter's single dependency is resolved by its parameter type.
     */
    override fun invoke(s: Scope, p: ParametersHolder): SimpleDateFormatter = SimpleDateFormatter(s.get())
}
