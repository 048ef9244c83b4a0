/*
 * Koin definition function that ignores the scope and parameters and always returns the
 * LargeTeaserHolder it was built with.
 */
package app.di2

import api.LargeTeaserHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PreferencesDefinition(private val teaserHolder: LargeTeaserHolder) : Function2<Scope, ParametersHolder, LargeTeaserHolder> {
    override fun invoke(scope: Scope, holder: ParametersHolder): LargeTeaserHolder = teaserHolder
}
