/*
 * Koin definition that builds an AccessibilityProvider, letting the scope resolve its single
 * constructor argument by type.
 */
package app.di3

import app.repository.AccessibilityProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AccessibilityProvider Factory
 */
internal object AccessibilityProviderFactory : (Scope, ParametersHolder) -> AccessibilityProvider {
    override fun invoke(s: Scope, p: ParametersHolder): AccessibilityProvider = AccessibilityProvider(s.get())
}
