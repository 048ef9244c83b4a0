/*
 * Koin definition that builds ArticleViewModel2 from a caller-supplied ArticleTarget, with
 * repository and listener resolved by type and storage under the app's files directory.
 */
package app.di3

import android.content.Context
import app.model2.ArticleTarget
import article.ArticleViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Article ViewModel Factory
 */
internal object ArticleCacheViewModelFactory : (Scope, ParametersHolder) -> ArticleViewModel2 {
    override fun invoke(s: Scope, p: ParametersHolder): ArticleViewModel2 {
        // The first parameter is cast to ArticleTarget, so the caller must pass a target first or
        // creation fails.
        val (target: ArticleTarget) = p
        return ArticleViewModel2(
            repository = s.get(),
            target = target,
            storageDir = s.get<Context>().filesDir,
            listener = s.get()
        )
    }
}
