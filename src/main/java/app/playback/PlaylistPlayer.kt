/*
 * Wraps a CastPlayer to add shuffle on this side. It keeps the playlist last passed to
 * setMediaItems; shuffling reloads the inner player with a shuffled copy that starts with the
 * current item at its position, and unshuffling reloads the stored order at the current item.
 * Listeners are kept here rather than on the inner player. One relay added in init forwards the
 * inner player's events to them, adds COMMAND_SET_SHUFFLE_MODE to the reported commands, and
 * finishes a shuffle change that was deferred because nothing was playing.
 */
package app.playback

import androidx.media3.cast.CastPlayer
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import java.util.Collections

class PlaylistPlayer(val innerPlayer: CastPlayer) : ForwardingPlayer(innerPlayer) {

    /**
     * addListener and removeListener only touch this list, so these listeners get events only
     * through the relay registered in init.
     */
    private val listeners = mutableListOf<Player.Listener>()
    /**
     * The shuffle flag reported to callers; the inner player's own shuffle mode is never set by
     * this class.
     */
    private var shuffleEnabled: Boolean = false
    /**
     * Set when shuffle changes while there is no current item; the next non-null media item
     * transition clears it and replays setShuffleModeEnabled with the stored flag.
     */
    private var awaitingMediaItem = false

    /**
     * Playlist in the caller's order. Shuffling reorders only the inner player, so this list is
     * what unshuffling restores.
     */
    private var mediaItems: List<MediaItem> = emptyList()

    override fun addListener(listener: Player.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        listeners.remove(listener)
    }

    /**
     * Returns ids in the stored caller order, not the shuffled order the inner player may be
     * playing.
     */
    fun getMediaIds(): ArrayList<String> {
        val items: Iterable<MediaItem> = this.mediaItems
        val bundableList = ArrayList<String>()
        for (item in items) {
            bundableList.add(item.mediaId)
        }
        return bundableList
    }

    /**
     * Both overloads record the list before passing it on, so a later unshuffle can restore it.
     */
    override fun setMediaItems(mediaItems: List<MediaItem>) {
        this.mediaItems = mediaItems
        super.setMediaItems(mediaItems)
    }

    override fun setMediaItems(mediaItems: List<MediaItem>, startIndex: Int, startPositionMs: Long) {
        this.mediaItems = mediaItems
        super.setMediaItems(mediaItems, startIndex, startPositionMs)
    }

    override fun removeMediaItem(index: Int) {
        // The item is read from the inner player because, once shuffled, its indices no longer
        // match mediaItems. minus then drops the first equal item from the stored list.
        val item = wrappedPlayer.getMediaItemAt(index)
        super.removeMediaItem(index)
        this.mediaItems = this.mediaItems.minus(item)
    }

    /**
     * Checked against the extended set, so shuffle counts as available even when the inner player
     * lacks it.
     */
    override fun isCommandAvailable(command: Int): Boolean = this.availableCommands.contains(command)

    override fun getAvailableCommands(): Player.Commands {
        val commands = wrappedPlayer.availableCommands
        val builder = Player.Commands.Builder()
        builder.addAll(commands)
        builder.add(Player.COMMAND_SET_SHUFFLE_MODE)
        return builder.build()
    }

    override fun getShuffleModeEnabled(): Boolean = shuffleEnabled

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        this.shuffleEnabled = shuffleModeEnabled
        val innerPlayer = wrappedPlayer

        val nowPlaying = innerPlayer.currentMediaItem
        // Listeners hear the change at once, even when applying it is deferred below.
        for (l in listeners) l.onShuffleModeEnabledChanged(shuffleModeEnabled)
        if (nowPlaying == null) {
            // Apply the shuffle when the mediaItem exists
            awaitingMediaItem = true
            return
        }

        if (shuffleModeEnabled) {
            // Example: stored [A,B,C,D] with C playing may shuffle to [B,C,D,A]. Moving C to the
            // front gives [C,B,D,A], and loading at index 0 with the current position keeps C
            // playing without a jump.
            val items = ArrayList<MediaItem>(mediaItems)
            Collections.shuffle(items)
            val shuffleOrder = buildList {
                addAll(items)
                // If the current item is not in the stored list, remove does nothing and it is
                // still put first, so the loaded list has one more item.
                remove(nowPlaying)
                add(0, nowPlaying)
            }

            // ForwardingPlayer's setMediaItems is called directly, so this class's override does
            // not replace mediaItems with the shuffled order.
            super.setMediaItems(shuffleOrder.toList(), 0, innerPlayer.currentPosition)
        } else {
            // An empty stored list leaves the inner player as it is.
            if (mediaItems.isNotEmpty()) {

                var pos = -1
                // Matching is by mediaId. Example: stored [A,B,C,D] with C playing at shuffled
                // index 0 gives pos 2; since 2 differs from 0, the stored order is reloaded at
                // index 2 with the current position.
                for ((index, item) in mediaItems.withIndex()) {
                    if (item.mediaId == innerPlayer.currentMediaItem?.mediaId) {
                        pos = index
                        break
                    }
                }

                // Fall back to the first item when the current one is not in the list
                if (pos < 0) {
                    pos = 0
                }
                // The reload happens only when the current item's index in the inner player
                // differs from its stored index.
                if (pos != innerPlayer.currentMediaItemIndex) {
                    super.setMediaItems(
                        mediaItems.toList(), pos, innerPlayer.currentPosition
                    )
                }
            }
        }
    }

    init {
        // super.addListener registers on the inner player through ForwardingPlayer; the overridden
        // addListener would only store the listener locally.
        super.addListener(object : Player.Listener {
            override fun onAudioSessionIdChanged(audioSessionId: Int) = listeners.forEach { it.onAudioSessionIdChanged(audioSessionId) }
            override fun onIsLoadingChanged(isLoading: Boolean) = listeners.forEach { it.onIsLoadingChanged(isLoading) }
            override fun onPlayerError(error: PlaybackException) = listeners.forEach { it.onPlayerError(error) }
            override fun onPlaybackStateChanged(playbackState: Int) = listeners.forEach { it.onPlaybackStateChanged(playbackState) }
            override fun onTracksChanged(tracks: Tracks) = listeners.forEach { it.onTracksChanged(tracks) }
            override fun onIsPlayingChanged(isPlaying: Boolean) = listeners.forEach { it.onIsPlayingChanged(isPlaying) }
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                listeners.forEach { it.onMediaItemTransition(mediaItem, reason) }
                // The flag is cleared before reapplying, so the transition caused by the reload
                // does not trigger another reapply.
                if (awaitingMediaItem && mediaItem != null) {
                    awaitingMediaItem = false
                    this@PlaylistPlayer.setShuffleModeEnabled(shuffleEnabled)
                }
            }
            override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) = listeners.forEach { it.onTrackSelectionParametersChanged(parameters) }
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = listeners.forEach { it.onPlayWhenReadyChanged(playWhenReady, reason) }
            override fun onVolumeChanged(volume: Float) = listeners.forEach { it.onVolumeChanged(volume) }
            override fun onRepeatModeChanged(repeatMode: Int) = listeners.forEach { it.onRepeatModeChanged(repeatMode) }
            override fun onEvents(player: Player, events: Player.Events) = listeners.forEach { it.onEvents(player, events) }
            override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) = listeners.forEach { it.onAudioAttributesChanged(audioAttributes) }
            override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) = listeners.forEach { it.onDeviceVolumeChanged(volume, muted) }
            override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) = listeners.forEach { it.onSeekBackIncrementChanged(seekBackIncrementMs) }
            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) = listeners.forEach { it.onPlaybackParametersChanged(playbackParameters) }
            override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) = listeners.forEach { it.onPositionDiscontinuity(oldPosition, newPosition, reason) }
            override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) = listeners.forEach { it.onSeekForwardIncrementChanged(seekForwardIncrementMs) }
            override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) = listeners.forEach { it.onDeviceInfoChanged(deviceInfo) }
            override fun onTimelineChanged(timeline: Timeline, reason: Int) = listeners.forEach { it.onTimelineChanged(timeline, reason) }
            override fun onRenderedFirstFrame() = listeners.forEach { it.onRenderedFirstFrame() }
            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) = listeners.forEach { it.onMediaMetadataChanged(mediaMetadata) }
            override fun onVideoSizeChanged(videoSize: VideoSize) = listeners.forEach { it.onVideoSizeChanged(videoSize) }
            override fun onPlayerErrorChanged(error: PlaybackException?) = listeners.forEach { it.onPlayerErrorChanged(error) }
            override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) = listeners.forEach { it.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs) }
            override fun onSurfaceSizeChanged(width: Int, height: Int) = listeners.forEach { it.onSurfaceSizeChanged(width, height) }
            override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) = listeners.forEach { it.onPlaylistMetadataChanged(mediaMetadata) }
            // Same extension as getAvailableCommands, so listeners are told shuffle is available
            // whatever the inner player reports.
            override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
                val commands = Player.Commands.Builder()
                commands.addAll(availableCommands)
                commands.add(Player.COMMAND_SET_SHUFFLE_MODE)
                val extendedCommands = commands.build()

                for (l in listeners) l.onAvailableCommandsChanged(extendedCommands)
            }

            override fun onCues(cueGroup: CueGroup) = listeners.forEach { it.onCues(cueGroup) }
            override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) = listeners.forEach { it.onSkipSilenceEnabledChanged(skipSilenceEnabled) }
            override fun onMetadata(metadata: Metadata) = listeners.forEach { it.onMetadata(metadata) }

            // These older callbacks stay empty; their newer forms above are already relayed.
            override fun onCues(cues: List<Cue>) {}
            override fun onLoadingChanged(isLoading: Boolean) {}
            // Shuffle changes are announced by setShuffleModeEnabled itself, and the inner
            // player's shuffle mode is never changed here, so its callback is not relayed.
            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
            override fun onPositionDiscontinuity(reason: Int) {}
        })
    }
}
