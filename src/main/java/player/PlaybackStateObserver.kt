/*
 * Watches playback state, re-checked whenever the current item info changes too, and acts on the
 * current media item. While playback is active it logs an audio-play analytics event to
 * timeSource. When playback is inactive or stopped it saves the podcast's progress to
 * trackInfoSource as a position with a played flag. The item and its progress are read from
 * manager.samples at each emission, not taken from the combined flow.
 */
package player

import app.config.MediaSession as PlaybackPosition
import app.config.PlaybackState
import app.extensions.collectEach
import db.AnalyticsEvent
import db.PlayDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import extensions.currentMediaItem
import playback.isActive
import player.MediaItemId.Podcast

class PlaybackStateObserver(private val manager: PlayerManagerImpl) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val playbackStates = manager.currentItemInfo
      .combine(manager.playbackState) { _, playbackState -> playbackState }
    playbackStates.collectEach { playbackState ->
      val mediaInfo = manager.samples.value
      // With no current item, nothing is logged or saved for this emission.
      val dataSpec = mediaInfo.currentMediaItem() ?: return@collectEach
      if (playbackState.isActive()) {
        // Blank ids and the "-1" placeholder do not refer to a media item
        val mediaItemId = if (!dataSpec.mediaId.isBlank() && dataSpec.mediaId != "-1") {
          MediaItemId.parse(dataSpec.mediaId)
        } else {
          null
        }
        mediaItemId?.mediaItemId?.let { mediaItemId ->
          val source = dataSpec.mediaMetadata.extras?.getString("source")
          if (source != null) {
            manager.timeSource.logEvent(
              AnalyticsEvent.AudioPlayEvent(
                source,
                PlayDetails.Item(mediaItemId)
              )
            )
          }
        }
      }
      // Since && binds tighter than ||, this runs for any inactive state except LOADING, and for
      // STOPPED in every case.
      if (!playbackState.isActive() && playbackState != PlaybackState.LOADING || playbackState == PlaybackState.STOPPED) {
        val mediaItemId = if (!dataSpec.mediaId.isBlank() && dataSpec.mediaId != "-1") {
          MediaItemId.parse(dataSpec.mediaId)
        } else {
          null
        }
        // Only podcast ids have their progress saved; voice-overs are skipped.
        val podcast = mediaItemId as? Podcast
        if (podcast != null) {
          val position = manager.samples.value.progress.progressMs.inWholeMilliseconds
          val duration = manager.samples.value.progress.durationMs.inWholeMilliseconds
          // A duration of zero or less ends the handler without saving.
          if (duration <= 0) return@collectEach
          // Example: position 30000 ms with duration 30000 ms counts as played, while 29999 ms
          // does not.
          val isPlayed = position >= duration
          manager.trackInfoSource.createOrUpdateMediaSession(
            PlaybackPosition(
              podcast.mediaItemId,
              position,
              isPlayed
            )
          )
        }
      }
    }
  }
}
