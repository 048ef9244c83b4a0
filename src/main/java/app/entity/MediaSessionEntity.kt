/*
 * Holds a media session's id, elapsed time and completion flag.
 */
package app.entity

data class MediaSessionEntity(

  val sessionId: Int,

  val timeElapsed: Long,

  val completed: Boolean

)
