/*
 * Koin definition that creates a WebViewPool holding SafeWebView instances, bound to the Android
 * context held by the scope.
 */
package app.di3

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import web2.WebViewPool
import web2.SafeWebView

/**
 * WebViewPool factory
 */
internal object ContextScopedFactory : (Scope, ParametersHolder) -> WebViewPool<SafeWebView> {
    override fun invoke(s: Scope, p: ParametersHolder): WebViewPool<SafeWebView> = WebViewPool(context = s.androidContext())
}
