package filter

import app.model2.ArticleTarget

/**
 * Keeps one target per article: an article set in several frames of the issue is paged once,
 * at its first frame.
 */
class ArticleTargetListFilter : (List<ArticleTarget>) -> List<ArticleTarget> {
    override fun invoke(targets: List<ArticleTarget>): List<ArticleTarget> = targets.distinctBy { it.articleId }
}
