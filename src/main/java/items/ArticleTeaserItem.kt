package items

import app.teaser.TeaserKind
import java.util.Date

/**
 * The teaser of an article in a list, as Article.toListItem builds it. isPremium marks an article
 * whose access level is premium; showLabel and showBadge tell whether the premium label and icon
 * show for it.
 */
data class ArticleTeaserItem(
    val articleId: Int,
    val articleType: String,
    override val kind: TeaserKind,
    val date: Date?,
    val title: String,
    val type: String?,
    val image: String?,
    val mainCategory: String?,
    val subCategory: String?,
    val dossier: String?,
    val isLive: Boolean,
    val accessLevelType: String,
    val isPremium: Boolean,
    val isBreaking: Boolean,
    val isAd: Boolean,
    val categoryId: Int,
    val articleTypeId: String?,
    val showLabel: Boolean,
    val showBadge: Boolean,
    val redirectUrl: String?,
    val url: String?,
) : ListItem() {

    /** The line under the title: the dossier, else the category, else the main category. */
    val subtitle: String?
        get() = dossier ?: subCategory ?: mainCategory

    val showPremiumLabel: Boolean
        get() = showLabel

    val showPremiumIcon: Boolean
        get() = showBadge

    /** The kind of the teaser decides how its image is shown. */
    val imageFormat: TeaserKind
        get() = kind

    /** The names the list rows read the image and the premium flag under. */
    val imageUrl: String?
        get() = image

    val imageSource: TeaserKind
        get() = kind

    val premium: Boolean
        get() = isPremium

    val classificationArticleType: String?
        get() = type

    override fun id(): Long = articleId.toLong()

    /** A teaser without an image is drawn as text only. */
    override fun cardStyle(): CardStyle = if (image.isNullOrBlank()) CardStyle.TextOnly else CardStyle.Image
}
