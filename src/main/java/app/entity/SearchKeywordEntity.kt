/*
 * Pairs a search keyword with its integer id.
 */
package app.entity

data class SearchKeywordEntity(

  val id: Int,

  val keyword: String

)
