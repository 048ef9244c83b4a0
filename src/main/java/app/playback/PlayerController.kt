package app.playback

interface PlayerController {
  /**
   * resumePositionMs is the start position within the single item mediaId.
   */
  fun setMedia(resumePositionMs: Long, mediaId: String)

  fun togglePlayPause2()

  fun seekTo2(positionMs: Long)

  fun stop()

  fun seekForward2()

  fun seekBack2()

  fun release()

  /**
   * Empties the queue, so nothing is left to play.
   */
  fun reset()
}
