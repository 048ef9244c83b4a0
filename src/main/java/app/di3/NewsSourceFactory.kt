/*
 * Koin definition that constructs a SimpleDateFormatter from one argument resolved by type from
 * the scope.
 */
package app.di3

import date.format2.SimpleDateFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SimpleDateFormatter Factory
 */
internal object NewsSourceFactory : (Scope, ParametersHolder) -> SimpleDateFormatter {
    override fun invoke(s: Scope, p: ParametersHolder): SimpleDateFormatter = SimpleDateFormatter(s.get())
}
