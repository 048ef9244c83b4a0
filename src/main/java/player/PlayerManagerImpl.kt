/*
 * Turns the player's resumption store into the UI-facing player state and forwards playback
 * commands to the player controller. Store progress is sampled every 500 ms into `samples`, and
 * the position, status, queue and current-item flows are all derived from that sample. A separate
 * current-item flow from the store is left unsampled. All five flows are combined into one `state`
 * flow, with the store's item value mapped to an error string. Every flow is started eagerly in
 * `scope`, so `.value` reads and `state` have a value before anyone collects them.
 */
package player

import app.analytics2.AnalyticsSink
import app.config.PlaybackState
import app.config.PlayerProgress
import app.config.PinchPlayerState as PlayerState
import kotlinx.coroutines.flow.StateFlow
import app.data2.SubscriptionSource
import errors.PlayerError.EndOfQueue
import errors.PlayerError.ForegroundServiceStartNotAllowed
import errors.PlayerError.PlayerFailedToStart
import extensions.currentMediaItem
import mapping.toPlayerItem
import media.MediaInfo
import media.PlayerStatus.Buffering
import media.PlayerStatus.Playing
import media.PlayerStatus.Ready
import media.PlayerStatus.Stopped
import app.playback.PlayerComponents
import util.PlaybackMath
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PlayerManagerImpl(
    internal val player: PlayerComponents,
    private val store: CurrentItemSink,
    internal val trackInfoSource: SubscriptionSource,
    internal val timeSource: AnalyticsSink,
    private val scope: CoroutineScope,
) : PlaybackController {
    @Suppress("ConstPropertyName")
    private companion object {
        // How often player updates are taken from the store
        val samplePeriod = 500.milliseconds
    }

    /**
     * Emits at most one store update per sample period. It holds an empty `MediaInfo` until the
     * first sample, so every derived flow starts from that default.
     */
    internal val samples =
        player.resumptionStore
            .progressFlow()
            .sample(samplePeriod)
            .stateIn(scope, started = SharingStarted.Eagerly, initialValue = MediaInfo())

    private val position =
        samples
            .map { it.progress }
            .map {
                // Despite its name, `startMs` holds the item's duration. It goes first to
                // `PlaybackMath.percentage` and ends up as `durationMs` in the result.
                val startMs = it.durationMs.inWholeMilliseconds
                val currentMs = it.progressMs.inWholeMilliseconds
                val percentage = PlaybackMath.percentage(startMs, currentMs)
                PlayerProgress(
                    progressPercentage = percentage,
                    progressMs = currentMs,
                    durationMs = startMs,
                )
            }.stateIn(
                scope,
                SharingStarted.Eagerly,
                PlayerProgress(),
            )

    internal val playbackState =
        samples
            .map { it.status }
            .map {
                // Any status not listed here maps to NONE, the same value the flow holds before
                // the first sample.
                when (it.state) {
                    Ready -> PlaybackState.READY
                    Buffering -> PlaybackState.LOADING
                    Playing,
                    -> PlaybackState.PLAYING

                    Stopped -> PlaybackState.STOPPED
                    else -> PlaybackState.NONE
                }
            }.stateIn(scope, SharingStarted.Eagerly, PlaybackState.NONE)

    /**
     * True once the sampled queue holds at least one item. It backs both `showMiniPlayer` and
     * `observeEvents`.
     */
    private val hasItems =
        samples
            .map {
                it.queue.items
            }.map {
                it.isNotEmpty()
            }.stateIn(scope, started = SharingStarted.Eagerly, initialValue = false)
    /**
     * Unlike the flows above, this reads the store directly rather than `samples`, so it can
     * change between samples. It is null until the store emits.
     */
    private val currentItem =
        player.resumptionStore
            .currentItemFlow()
            .stateIn(scope, started = SharingStarted.Eagerly, null)

    /**
     * The distinct filter keeps `toPlayerItem` from running on every sample when the item has not
     * changed. `mapLatest` drops an unfinished mapping if a newer item arrives.
     */
    internal val currentItemInfo =
        samples
            .distinctUntilChangedBy { it.currentMediaItem() }
            .mapLatest {
                it.currentMediaItem()?.toPlayerItem()
            }
            .stateIn(scope, started = SharingStarted.Eagerly, initialValue = null)

    /**
     * The observer receives this instance and the launched coroutine's scope, so it runs for as
     * long as `scope` is active.
     */
    init {
        scope.launch {
            PlaybackStateObserver(this@PlayerManagerImpl).invoke(this)
        }
    }

    /**
     * The lambda binds arguments by position. `playback` is the value of `currentItem`, and the
     * lambda's `currentItem` is the value of `currentItemInfo`.
     */
    override val state: StateFlow<PlayerState> =
        combine(
            playbackState,
            currentItem,
            position,
            currentItemInfo,
            hasItems,
        ) { state, playback, position, currentItem, hasItems ->
            when (playback) {
                // Only these two cases yield an error string. A `PlayerFailedToStart` without a
                // message becomes an empty string, while null and `EndOfQueue` leave `error` null.
                ForegroundServiceStartNotAllowed -> {
                    "ForegroundServiceStartNotAllowed"
                }

                is PlayerFailedToStart -> {
                    playback.exception.message.orEmpty()
                }

                null -> {
                    null
                }

                is EndOfQueue -> {
                    null
                }
            }.let { error ->
                PlayerState(
                    podcastId = currentItem?.itemId,
                    podcast = currentItem,
                    progressMs = position.progressMs,
                    progressPercentage = position.progressPercentage,
                    durationMs = position.durationMs,
                    playbackState = state,
                    showMiniPlayer = hasItems,
                    error = error,
                )
            }
        }.stateIn(scope, SharingStarted.Eagerly, PlayerState())

    /**
     * The value is passed unchanged to `seekTo2`.
     */
    override fun seekTo(timeSource: Long) {
        this.player.playerController.seekTo2(timeSource)
    }

    override fun observeProgress() = playbackState

    override fun resume() {
        this.player.playerController.seekBack2()
    }

    override fun prepare() {
        this.player.playerController.togglePlayPause2()
    }

    override fun observePosition() = position

    override fun observeDuration() = currentItem

    override fun play(mediaItemId: MediaItemId) {
        this.scope
            .launch {
                // The result falls back to 0 when the first session emission is null, has no entry
                // for this id, or has no `timeElapsed`. For example, an item never played before
                // starts at 0.
                val lastKnowSeek =
                    trackInfoSource.getMediaSessions().first()?.get(mediaItemId.mediaItemId)?.timeElapsed
                        ?: 0L
                // This runs only after the suspending lookup, inside the launched coroutine, so
                // `play` returns before the media is set.
                this@PlayerManagerImpl.player.playerController.setMedia(lastKnowSeek, mediaItemId.toUri())
            }
    }

    /**
     * Checks only that the last sampled queue is non-empty, whatever the playback status.
     */
    override fun isPlaying() = samples.value.queue.items.isNotEmpty()

    override fun observeQueue() = currentItemInfo

    override fun observeEvents() = hasItems

    override fun pause() {
        // The status read here comes from `samples`, so it can be up to one sample period old.
        if (samples.value.status.state == Playing) this.player.playerController.togglePlayPause2()
    }

    override fun stop() {
        // `stop` and `reset` run synchronously. Clearing the store is launched separately and may
        // finish after this method returns.
        this@PlayerManagerImpl.player.playerController.stop()
        this@PlayerManagerImpl.player.playerController.reset()
        scope.launch {
            store.clear()
        }
    }

    override fun release() {
        // Only calls the controller's `seekForward2`; no flow or field of this class is changed.
        this@PlayerManagerImpl.player.playerController.seekForward2()
    }
}
