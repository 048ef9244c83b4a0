/*
 * Holds the playback objects the app shares: the controller, stores, settings, data sources and
 * observers, plus a companion slot for one global instance. Constructing it launches an endless
 * position-polling loop in the given scope, and the loop runs until that scope is cancelled. The
 * nested Builder only carries nullable settings and a context, and ResumptionStoreFactory reads
 * that context.
 */
package app.playback

import android.content.Context
import androidx.media3.exoplayer.source.MediaSource
import app.core.Logger
import app.podcast.api.PendingIntentProvider as PendingIntentFactory
import app.podcast.api.PermissionChecker as PermissionCheckerFactory
import app.core.PlaybackSettings
import app.core.PollingConfig
import app.core.SeekConfig
import app.observers.MediaObserver
import app.observers.PlaybackObserver
import app.podcast.api.PendingIntentProvider
import app.podcast.api.PermissionChecker
import app.podcast.api.SearchSource
import app.podcast.api.ServiceSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlayerComponents(
  val playerController: PlayerController,
  val resumptionStore: PlayerStateStore,
  val scope: CoroutineScope,
  val searchSource: SearchSource,
  val seekConfig: SeekConfig,
  val playbackSettings: PlaybackSettings,
  val stateStore: PlayerStateStore,
  val permissionChecker: PermissionChecker,
  val serviceSource: ServiceSource,
  val mediaObserver: MediaObserver,
  val pendingIntentProvider: PendingIntentProvider,
  val mediaSourceFactory: MediaSource.Factory,
  val logger: Logger,
  val customProperty: CustomProperty,
  playbackObserver: PlaybackObserver,
) {
  init {
    // The store follows the session's player for as long as the components live.
    scope.launch { playbackObserver.pollPosition() }
  }

  companion object {
    /**
     * Starts null and can be reassigned from anywhere, so readers must handle null.
     */
    var instance: PlayerComponents? = null
  }

  class Builder {
    var context: Context? = null
    var permissionChecker: PermissionCheckerFactory? = null
    var pendingIntentProvider: PendingIntentFactory? = null

    var seekConfig: SeekConfig? = null
    var playbackSettings: PlaybackSettings? = null
    var states: PollingConfig? = null
    var searchSource: SearchSource? = null
    var mediaSourceFactory: MediaSource.Factory? = null
    var logger: Logger? = null
  }
}
