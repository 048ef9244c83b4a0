/*
 * Koin definition that returns its stored NeverEnabledFlag as the FeatureFlag binding, ignoring
 * scope and parameters.
 */
package app.di2

import api.FeatureFlag
import app.repository2.NeverEnabledFlag
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StoreDefinition(private val featureFlag: NeverEnabledFlag) : Function2<Scope, ParametersHolder, FeatureFlag> {
    override fun invoke(scope: Scope, holder: ParametersHolder): FeatureFlag = featureFlag
}
