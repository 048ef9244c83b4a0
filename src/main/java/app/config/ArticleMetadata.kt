/*
 * Bundles an article's access level with optional display, social, related-article and URL data,
 * and compares, hashes and prints all six properties.
 */
package app.config

class ArticleMetadata(
    val accessLevel: AccessLevel,
    val display: ArticleDisplay?,
    val social: SocialMetadata?,
    val relatedArticles: List<Article>?,
    val redirectUrl: String?,
    val appWebViewUrl: String?
) {
    /**
     * A null on one side equals only a null on the other; relatedArticles compares each Article in
     * turn, in order.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ArticleMetadata &&
                accessLevel == other.accessLevel &&
                display == other.display &&
                social == other.social &&
                relatedArticles == other.relatedArticles &&
                redirectUrl == other.redirectUrl &&
                appWebViewUrl == other.appWebViewUrl)
    }

    override fun hashCode(): Int {
        var result = accessLevel.hashCode()
        result = 31 * result + (display?.hashCode() ?: 0)
        result = 31 * result + (social?.hashCode() ?: 0)
        // Hashes every related Article through Article.hashCode, so the cost grows with the number
        // and depth of related articles.
        result = 31 * result + (relatedArticles?.hashCode() ?: 0)
        result = 31 * result + (redirectUrl?.hashCode() ?: 0)
        result = 31 * result + (appWebViewUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ArticleMetadata(accessLevel=$accessLevel, display=$display, social=$social, " +
                "relatedArticles=$relatedArticles, redirectUrl=$redirectUrl, appWebViewUrl=$appWebViewUrl)"
    }
}
