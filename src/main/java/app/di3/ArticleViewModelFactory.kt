/*
 * Koin definition that builds ArticlePagerViewModel from a caller-supplied ArticleTarget, with the
 * repositories and target list filter resolved from the scope.
 */
package app.di3

import app.model2.ArticleTarget
import article.ArticlePagerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Article Pager ViewModel Factory
 */
internal object ArticleViewModelFactory : (Scope, ParametersHolder) -> ArticlePagerViewModel {
    override fun invoke(s: Scope, p: ParametersHolder): ArticlePagerViewModel {
        // The first parameter is cast to ArticleTarget, so callers must pass a target first or
        // creation fails.
        val (target: ArticleTarget) = p
        return ArticlePagerViewModel(
            newspaperRepository = s.get(),
            target = target,
            accessibilityRepository = s.get(),
            articleTargetListFilter = s.get()
        )
    }
}
