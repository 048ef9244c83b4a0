/*
 * Converts the API's ArticleDto tree into the app's Article in one pass. Classification, metadata,
 * media and custom properties become their domain types, and related articles go through the same
 * function recursively. Classification and metadata are always present in the DTO, while the other
 * nested parts may be null.
 */
package util

import app.config.AccessLevel
import app.config.Article
import app.config.ArticleDisplay
import app.config.ArticleMetadata
import app.config.Classification
import app.config.CustomProperty
import app.config.Dossier
import app.config.Media
import app.config.SocialMetadata
import nl.selsaren.pubble.data.api.model.ArticleDto

/**
 * Maps the API's articles to the domain ones.
 */
object ArticleMapper {

    /**
     * JvmStatic lets Java call ArticleMapper.toArticle without INSTANCE. Only dossiers turn a null
     * list into an empty one; media, related articles and custom properties keep their null, so
     * callers can still tell an absent list from an empty one. An access level is matched by name
     * in any case, so "free" and "FREE" both give Free. An unknown value such as "PREMIUM_PLUS"
     * also gives Free. Each level of related articles adds one recursive call.
     */
    @JvmStatic
    fun toArticle(dto: ArticleDto): Article = Article(
        articleId = dto.articleId,
        articleType = dto.articleType,
        classification = dto.classification.let { c ->
            Classification(
                articleType = c.articleType,
                category = c.category,
                categoryId = c.categoryId,
                // A missing dossier list reads as none.
                dossiers = c.dossiers.orEmpty().map { Dossier(it.id, it.name, it.key, it.pageNumber) },
                isHighlighted = c.isHighlighted,
                isMainNewsItem = c.isMainNewsItem,
                isBreakingNews = c.isBreakingNews,
                mainCategory = c.mainCategory,
            )
        },
        displayDate = dto.displayDate,
        headline = dto.headline,
        intro = dto.intro,
        body = dto.body,
        media = dto.media?.map { Media(it.key) },
        metadata = dto.metadata.let { m ->
            ArticleMetadata(
                accessLevel = toAccessLevel(m.accessLevel),
                display = m.display?.let { ArticleDisplay(it.isLiveArticle) },
                social = m.social?.let { SocialMetadata(it.imageUrl) },
                relatedArticles = m.relatedArticles?.map { toArticle(it) },
                redirectUrl = m.redirectUrl,
                appWebViewUrl = m.appWebViewUrl,
            )
        },
        customProperties = dto.customProperties?.map { CustomProperty(it.key, it.value, it.number) },
        isPodcast = dto.isPodcast,
        classificationArticleType = dto.classificationArticleType,
    )

    /**
     * An access level the app does not know is read as free.
     */
    private fun toAccessLevel(value: String): AccessLevel =
        AccessLevel.entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: AccessLevel.Free
}
