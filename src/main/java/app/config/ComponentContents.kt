package app.config

/**
 * What a page component holds: articles, ads and dossiers, each absent when the API sends none.
 */
data class ComponentContents(
    val articles: List<Article>?,
    val ads: List<Advertisement>?,
    val dossiers: List<Dossier>?,
)
