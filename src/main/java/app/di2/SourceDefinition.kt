/*
 * Koin definition that hands back the routing package's ArticleFragmentProvider as the
 * ArticleFragmentSource, ignoring scope and parameters.
 */
package app.di2

import api.ArticleFragmentSource
import routing.ArticleFragmentProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SourceDefinition(private val fragmentProvider: ArticleFragmentProvider) : Function2<Scope, ParametersHolder, ArticleFragmentSource> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ArticleFragmentSource = fragmentProvider
}
