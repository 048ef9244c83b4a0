/*
 * Holds a saved article's id and its type as text.
 */
package app.entity

data class SavedArticleEntity(

  val articleId: Int,

  val articleType: String

)
