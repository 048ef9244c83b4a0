/*
 * Koin definition supplying a constant zoom DPI of 160, whatever the scope or parameters.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ZoomDpiDefinition : Function2<Scope, ParametersHolder, Int> {
    private val zoomDpi = 160

    override fun invoke(scope: Scope, holder: ParametersHolder): Int = zoomDpi
}
