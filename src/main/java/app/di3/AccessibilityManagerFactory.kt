/*
 * Koin definition that takes the Context registered in the scope and returns its system
 * accessibility service, cast to AccessibilityManager.
 */
package app.di3

import android.content.Context
import android.view.accessibility.AccessibilityManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AccessibilityManager Factory
 */
internal object AccessibilityManagerFactory : (Scope, ParametersHolder) -> AccessibilityManager {
    override fun invoke(s: Scope, p: ParametersHolder): AccessibilityManager = s.get<Context>().getSystemService(
        Context.ACCESSIBILITY_SERVICE
    ) as AccessibilityManager
}
