package app.entity

/**
 * Immutable record of one media session's elapsed time and completion flag.
 */
data class MediaSessionEntity(

  val id: Int,

  val timeElapsed: Long,

  val isCompleted: Boolean

)
