/*
 * Builds the local ExoPlayer and moves playback between it and a cast player as cast sessions
 * start and end. Init builds the ExoPlayer, then fetches the shared CastContext in a coroutine and
 * picks the starting player. The cast player is built lazily, only when Play Services are
 * available and that context exists. switchPlayer copies the position, play-when-ready, queue and
 * shuffle onto the target and reports the new SafePlayer through onPlayerChanged. It then stops
 * the previous player and releases it unless it is the local ExoPlayer.
 */
package app.playback

import android.annotation.SuppressLint
import android.content.Context
import androidx.media3.cast.CastPlayer
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import app.core.SeekConfig
import app.podcast.api.SearchSource
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import java.util.concurrent.Executors

class PlayerManager(
  context: Context,
  val scope: CoroutineScope,
  seekConfig: SeekConfig,
  private val states: PlayerStateStore,
  private val mediaDataSource: SearchSource,
  private val mediaSourceFactory: MediaSource.Factory?,
  private val onPlayerChanged: (Player) -> Unit
) {
  @SuppressLint("UnsafeOptInUsageError")
  val player: ExoPlayer
  private var playerBinding: SafePlayer
  var currentPlayer: Player
  private var castContext: CastContext? = null

  inner class PlayerListener : SessionAvailabilityListener {
    override fun onCastSessionAvailable() {
      val castPlayer = castContextLazy.value!!
      switchPlayer(castPlayer)
    }

    override fun onCastSessionUnavailable() {
      switchPlayer(player)
    }
  }

  // Cast player, only created when Play Services are available and the cast context is ready
  private val castContextLazy = lazy {
    val ctx = castContext
    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS && ctx != null) {
      CastPlayer(ctx).apply {
        setSessionAvailabilityListener(PlayerListener())
      }.let { PlaylistPlayer(it) }
    } else null
  }

  fun switchPlayer(target: Player) {
    // Switching to the player already in use does nothing, so init's final call is harmless when
    // it picks the local player.
    if (currentPlayer != target) {
      val previous = currentPlayer
      // The launched block may run after previous is stopped below, so position and playWhenReady
      // are captured here first.
      val position = previous.currentPosition
      val playWhenReady = previous.playWhenReady
      scope.launch {
        val queue = states.state.first().queue
        val currentItem = queue.items.getOrNull(queue.currentIndex)
        val ids: List<String>
        val index: Int
        // A PlaylistPlayer's own ids are used, and the index comes from matching the stored
        // current media id. For example, ids [a, b, c] with current b give index 1, and an id not
        // in the list gives -1.
        if (previous is PlaylistPlayer) {
          ids = previous.getMediaIds()
          index = ids.indexOf(currentItem?.mediaId)
        } else {
          ids = queue.mediaIds
          index = queue.currentIndex
        }

        val mediaSources = mediaDataSource.getMediaItems(ids)
        target.setMediaItems(mediaSources, index, position)
        target.prepare()
        target.playWhenReady = playWhenReady
        currentPlayer = target
        playerBinding = SafePlayer(target).apply { onPlayerChanged(this) }
        currentPlayer.setShuffleModeEnabled(previous.shuffleModeEnabled)
      }
      previous.stop()
      // Identity check: the local ExoPlayer is only stopped, never released, so playback can
      // switch back to it later.
      if (previous !== player) previous.release()
    }
  }

  init {
    val audioAttributes = AudioAttributes.Builder()
      .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
      .setUsage(C.USAGE_MEDIA)
      .build()
    player = ExoPlayer.Builder(context).apply {
      setWakeMode(C.WAKE_MODE_NETWORK)
      // Passing true lets the player handle audio focus itself.
      setAudioAttributes(audioAttributes,
        true)
      // Pauses playback when audio output becomes noisy, as when headphones are unplugged.
      setHandleAudioBecomingNoisy(true)
      // Seek back steps 10 seconds and seek forward steps 30 for seekBack and seekForward calls on
      // this player.
      setSeekBackIncrementMs(10_000L)
      setSeekForwardIncrementMs(30_000L)
      mediaSourceFactory?.let { setMediaSourceFactory(it) }
    }.build()
    currentPlayer = player
    playerBinding = SafePlayer(player)

    scope.launch {
      // A dedicated single-thread executor serves the CastContext lookup and is shut down whether
      // the await succeeds or throws.
      val executor = Executors.newSingleThreadExecutor()
      val c = try {
        CastContext.getSharedInstance(context, executor).await()
      } finally {
        executor.shutdown()
      }
      castContext = c
      val cast = castContextLazy.value
      // Starts on cast only if a session already exists; otherwise the call names the current
      // local player and so changes nothing.
      if (cast != null && cast.innerPlayer.isCastSessionAvailable) switchPlayer(cast) else switchPlayer(player)
    }
  }
}
