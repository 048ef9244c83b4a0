/*
 * Resolves a ViewFactory from Koin's root scope on each invocation, reaching Koin through the
 * given component, and casts the result to a factory of SafeWebView.
 */
package app.reader

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import web2.ViewFactory
import web2.SafeWebView

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class ServiceLocator(
    private val component: ComponentCallbacks
) : () -> ViewFactory<SafeWebView> { // kotlin.jvm.functions.Function0
  override fun invoke(): ViewFactory<SafeWebView> {
    val scope = component.getKoin().scopeRegistry.rootScope
    return scope.get(ViewFactory::class, null, null) as ViewFactory<SafeWebView>
  }
}
