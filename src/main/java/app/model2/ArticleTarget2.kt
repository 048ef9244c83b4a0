package app.model2

/**
 * The part of a reader page that a tap or focus refers to: the left or right half of a spread,
 * or the whole page when it stands alone.
 */
enum class ArticleTarget2 {
    LEFT,
    CENTER,
    RIGHT
}
