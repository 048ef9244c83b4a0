package podcast

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

// The device's audio output, for a test that needs the player to stay playing: it plays the sound it is
// given at the sound's own pace on the app's clock, as a device does. Robolectric's own output counts
// every byte as played at once, so the player races through what it has loaded and falls back to loading.
@Implements(AudioTrack::class)
class PacedAudioOutput : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var playedFrames = 0L
    private var playingSince = -1L

    @Implementation
    override fun play() {
        super.play()
        playingSince = SystemClock.uptimeMillis()
    }

    @Implementation
    fun native_pause() {
        playedFrames = frames()
        playingSince = -1L
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedFrames = 0L
        if (playingSince >= 0) playingSince = SystemClock.uptimeMillis()
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int = minOf(super.getPlaybackHeadPosition().toLong(), frames()).toInt()

    private fun frames(): Long =
        playedFrames + if (playingSince < 0) 0 else (SystemClock.uptimeMillis() - playingSince) * track.sampleRate / 1000
}
