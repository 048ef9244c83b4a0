/*
 * Holds one article as an immutable value with nested classification, media, metadata and custom
 * properties. It gives the article value-based equals, hashCode and toString over all twelve
 * constructor properties.
 */
package app.config

class Article(
    val articleId: Int,
    val articleType: String,
    val classification: Classification,
    val displayDate: String,
    val headline: String,
    val intro: String?,
    val body: String?,
    val media: List<Media>?,
    val metadata: ArticleMetadata,
    val customProperties: List<CustomProperty>?,
    val isPodcast: Boolean,
    val classificationArticleType: String?
) {
    /**
     * Comparison is deep: media and customProperties are compared element by element in order, and
     * metadata compares its relatedArticles, so two articles are equal only if their nested
     * content also matches.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is Article &&
                articleId == other.articleId &&
                articleType == other.articleType &&
                classification == other.classification &&
                displayDate == other.displayDate &&
                headline == other.headline &&
                intro == other.intro &&
                body == other.body &&
                media == other.media &&
                metadata == other.metadata &&
                customProperties == other.customProperties &&
                isPodcast == other.isPodcast &&
                classificationArticleType == other.classificationArticleType)
    }

    override fun hashCode(): Int {
        // Seeded with articleId directly, since an Int's hash is its value; each nullable property
        // then adds 0 when null.
        var result = articleId
        result = 31 * result + articleType.hashCode()
        result = 31 * result + classification.hashCode()
        result = 31 * result + displayDate.hashCode()
        result = 31 * result + headline.hashCode()
        result = 31 * result + (intro?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        // A list's hash depends on its elements and their order, so reordering media changes the
        // result.
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + metadata.hashCode()
        result = 31 * result + (customProperties?.hashCode() ?: 0)
        result = 31 * result + isPodcast.hashCode()
        result = 31 * result + (classificationArticleType?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested objects are printed through their own toString, so the output grows with body text
     * and related articles.
     */
    override fun toString(): String {
        return "Article(articleId=$articleId, articleType=$articleType, classification=$classification, " +
                "displayDate=$displayDate, headline=$headline, intro=$intro, body=$body, media=$media, " +
                "metadata=$metadata, customProperties=$customProperties, isPodcast=$isPodcast, " +
                "classificationArticleType=$classificationArticleType)"
    }
}
