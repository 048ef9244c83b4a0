package app.config

class ArticleDisplay(
    val isLiveArticle: Boolean
) {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ArticleDisplay && isLiveArticle == other.isLiveArticle)
    }

    /**
     * A Boolean hashes to 1231 for true and 1237 for false, so only two hash values ever occur.
     */
    override fun hashCode(): Int {
        // As ArticleDisplay only contains one property, we can simply return its hash code
        return isLiveArticle.hashCode()
    }

    override fun toString(): String {
        return "ArticleDisplay(isLiveArticle=$isLiveArticle)"
    }
}
