package app.di3

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import web2.WebViewPool

/**
 * WebViewPool factory
 */
internal object ContextScopedFactory : (Scope, ParametersHolder) -> WebViewPool {
    /**
     * The pool is built from the context that the scope supplies.
     */
    override fun invoke(s: Scope, p: ParametersHolder): WebViewPool = WebViewPool(context = s.androidContext())
}
