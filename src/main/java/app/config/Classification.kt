/*
 * Holds an item's classification; dossiers is a non-null list, so having none means an empty list,
 * while the text fields may be null.
 */
package app.config

data class Classification(
    val articleType: String?,
    val category: String?,
    val categoryId: Int,
    val dossiers: List<Dossier>,
    val isHighlighted: Boolean,
    val isMainNewsItem: Boolean,
    val isBreakingNews: Boolean,
    val mainCategory: String?
)
