/*
 * Adapts a PlaybackController into the observable state and commands behind the mini and full
 * player screens. Queue, progress, position and state flows from the controller are mapped into
 * deduplicated LiveData values. A shared event stream drives play/pause, skip and slider commands
 * from a coroutine started at construction. Slider moves pass through seekRequests, so the shown
 * position changes before the controller reports it, and a dismissed flag combined with the
 * controller's events decides whether the mini player shows.
 */
package nl.selsaren.pubble.player.ui

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import android.content.Context
import app.config.PlaybackState
import extensions.isPlaying
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import app.util2.ConsumableValue as Resource
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import player.MediaItemId
import player.PlaybackController

class PlayerViewModel(
    private val playerManager: PlaybackController
) : ViewModel() {

    /** The player's controls under the name the full player's click listener uses. */
    @JvmField
    val player: PlayerViewModel = this

    /** A click on the full player's play/pause control, as the mini player's sends it. */
    fun handleClick() = PlayPauseEvent.notify()

    /**
     * Keeps the dismissal wrapped in Resource; playerState reads only the wrapped value.
     */
    private val miniPlayerDismissed = MutableStateFlow(Resource(false))
    val miniPlayerDismissedState = miniPlayerDismissed.asLiveData()

    /**
     * True only while the controller's event flag is true and the mini player is not dismissed; a
     * change in either input re-evaluates it.
     */
    val playerState: LiveData<Boolean> = combine(
        playerManager.observeEvents().distinctUntilChanged(),
        miniPlayerDismissed
    ) { state, miniPlayerDismissed -> !miniPlayerDismissed.value && state }.asLiveData()

    /**
     * The queue's fields all become null when the queue is null, and each field is deduplicated
     * separately, so an unchanged name doesn't notify again.
     */
    val mediaTrackName: LiveData<String?> = playerManager.observeQueue().map {
        it?.mediaTrackName
    }.distinctUntilChanged().asLiveData()
    val mediaTrackListName: LiveData<String?> = playerManager.observeQueue().map {
        it?.mediaTrackListName
    }.distinctUntilChanged().asLiveData()
    val mediaImageUrl: LiveData<String?> = playerManager.observeQueue().map {
        it?.mediaImageUrl
    }.distinctUntilChanged().asLiveData()
    val publicationDate: Flow<Date?> = playerManager.observeQueue().map {
        it?.publicationDate
    }.distinctUntilChanged()

    val isMediaPlaying: LiveData<Boolean> = playerManager.observeProgress().map { progress ->
        progress.isPlaying
    }.distinctUntilChanged().asLiveData()
    val isMediaLoading: LiveData<Boolean> = playerManager.observeProgress().map { progress ->
        progress == PlaybackState.LOADING
    }.distinctUntilChanged().asLiveData()
    /**
     * Every non-null duration value becomes a new GenericErrorType wrapper, and no deduplication
     * is applied.
     */
    val podcastError: LiveData<Resource<ErrorViewType>> = playerManager.observeDuration().filterNotNull().map {
        Resource<ErrorViewType>(ErrorViewType.GenericErrorType)
    }.asLiveData()

    // Positions picked while seeking, shown in the progress before the player reports them
    private val seekRequests = MutableSharedFlow<Long>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Reported positions and seek requests feed the same text, and whichever arrives last is
     * shown. Negative values clamp to zero, so 75_000 ms shows as 1 minute 15 seconds and -500 ms
     * shows as zero.
     */
    val mediaProgress: LiveData<String> = merge(
        playerManager.observePosition().map { progress ->
            progress.progressMs
        }, seekRequests
    ).map {
        DateUtils.formatElapsedTime(
            TimeUnit.MILLISECONDS.toSeconds(
                it.coerceAtLeast(0L)
            )
        )
    }.distinctUntilChanged().asLiveData()
    /**
     * Milliseconds are truncated to whole seconds, so 90_999 ms shows as 90 seconds.
     */
    val mediaDuration: LiveData<String> =
        playerManager.state.map { state ->
            DateUtils.formatElapsedTime(
                TimeUnit.MILLISECONDS.toSeconds(
                    state.durationMs
                )
            )
        }.distinctUntilChanged().asLiveData()
    /**
     * The episode's length in milliseconds: the range of the full player's slider.
     */
    val mediaDurationMs: LiveData<Long> =
        playerManager.state.map { state -> state.durationMs }.distinctUntilChanged().asLiveData()
    /**
     * Uses the same percentage scale that seekTo(progressPercentage, commit) converts back to
     * milliseconds.
     */
    val mediaTrackIndex: LiveData<Int> =
        playerManager.state.map { state ->
            state.progressPercentage
        }.distinctUntilChanged().asLiveData()

    /**
     * The episode last toggled from a list; the full player sets it up when nothing is loaded.
     */
    var savedEpisode: PodcastEpisode? = null
        private set

    /**
     * Not deduplicated, so collectors see every reported position, repeats included.
     */
    val mediaPeriodPositionMs: Flow<Long> = playerManager.observePosition().map { it.progressMs }

    /**
     * true opens the full player, false leaves it: the mini player's open action toggles, the
     * player's back action leaves.
     */
    val playerEvents: Flow<Boolean> = PlayerEvent.events
        .filterIsInstance<PlayerUiEvent>()
        .runningFold(false) { open, event ->
            when (event) {
                // Each open action flips the state: open, open, back gives true, false, false, and
                // distinctUntilChanged suppresses the last false. drop(1) removes the false seed,
                // so nothing is emitted before the first event. Each collector folds from false on
                // its own.
                OpenPlayerEvent -> !open
                PlayerBackEvent -> false
                else -> open
            }
        }
        .drop(1)
        .distinctUntilChanged()

    init {
        // Collecting in viewModelScope stops the handling when the ViewModel is cleared.
        viewModelScope.launch {
            PlayerEvent.events.collect { event ->
                when (event) {
                    // Play/pause calls prepare, skip forward calls release, and skip back calls
                    // resume. Open and back events fall to else here and are folded into
                    // playerEvents instead.
                    PlayPauseEvent -> playerManager.prepare()
                    SkipForwardEvent -> playerManager.release()
                    SkipBackEvent -> playerManager.resume()
                    is ProgressEvent -> seekTo(event.positionMs)
                    else -> Unit
                }
            }
        }
    }

    private fun seekTo(positionMs: Long) {
        // The slider also reports the positions the player set on it; only a move away from the
        // reported position is a seek.
        val current = playerManager.state.value.progressMs
        // With a reported position of 30_000 ms, a slider value of 30_800 is ignored and a value
        // of 32_000 seeks.
        if (kotlin.math.abs(positionMs - current) > 1000L) playerManager.seekTo(positionMs)
    }

    fun setupPlayer(context: Context, podcastEpisode: PodcastEpisode) {
        // Starts the episode by id whatever is currently playing, unlike togglePlayback.
        playerManager.play(MediaItemId.Podcast(podcastEpisode.id))
    }

    fun togglePlayback(podcastEpisode: PodcastEpisode) {
        savedEpisode = podcastEpisode
        // If episode A is playing, toggling A calls prepare. Toggling B, or toggling any episode
        // while nothing plays, plays that episode by its id.
        if (!playerManager.isPlaying() || podcastEpisode.id != playerManager.state.value.podcastId) {
            playerManager.play(MediaItemId.Podcast(podcastEpisode.id))
        } else {
            playerManager.prepare()
        }
    }

    fun seekTo(progressPercentage: Int, commit: Boolean) {
        val duration = playerManager.state.value.durationMs
        // 25 percent of a 200_000 ms episode gives 50_000 ms; a zero duration always gives 0.
        val seekPosition = (progressPercentage * 0.01 * duration).toLong()
        // With DROP_OLDEST, tryEmit doesn't fail, and the value moves the progress text at once.
        // Without commit, the player itself isn't seeked.
        seekRequests.tryEmit(seekPosition)

        if (commit) playerManager.seekTo(seekPosition)
    }

    fun setMiniPlayerDismissed(dismissed: Boolean) {
        // Stores a new wrapper on each call, and playerState recomputes from its value.
        miniPlayerDismissed.value = Resource(dismissed)
    }
}
