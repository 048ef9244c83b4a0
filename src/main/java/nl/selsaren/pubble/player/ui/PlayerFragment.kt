/*
 * Drives the full-screen player from the activity-scoped PlayerViewModel, which it shares with the
 * mini player. On view creation it sets MainViewModel's consentState and collects the position
 * flow into the slider. It also observes LiveData for titles, times, artwork and button states.
 * Buttons, slider moves and back presses are sent out as event notifications, and play may first
 * set up the player from a saved episode.
 */
package nl.selsaren.pubble.player.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.slider.Slider
import app.date.DateFormatter
import app.image.loadImage
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.player.R
import nl.selsaren.pubble.player.databinding.FragmentPlayerBinding
import bootstrap.logic.LayoutFragment
import uistate.BottomNavState
import viewbinding.viewBinding

class PlayerFragment : LayoutFragment(R.layout.fragment_player) {

    val binding by viewBinding(FragmentPlayerBinding::bind)

    companion object {
        /** The fragment's delegated properties, which the Java listeners of its screen name. */
        @JvmField
        val bindingProperties: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(PlayerFragment::binding)
    }

    val playerViewModel: PlayerViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    lateinit var navigationHandler: DateFormatter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainViewModel.consentState.value = BottomNavState.NoBottomNavView

        with(playerViewModel) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Positions are clamped into the slider's current range because Slider rejects
                // values outside valueFrom..valueTo; a 5000 ms position while valueTo is still 1
                // becomes 1.
                mediaPeriodPositionMs.collect { position ->
                    binding.playbackProgress.value = position.toFloat().coerceIn(0f, binding.playbackProgress.valueTo)
                }
            }
            mediaTrackName.observe(viewLifecycleOwner) { binding.title.text = it }
            mediaTrackListName.observe(viewLifecycleOwner) { binding.subtitle.text = it }
            isMediaPlaying.observe(viewLifecycleOwner) { binding.playPause.isSelected = it }
            isMediaLoading.observe(viewLifecycleOwner) { binding.playPause.isEnabled = !it }
            // Previous is enabled only past the first track, so index 0 or any negative index
            // disables it.
            mediaTrackIndex.observe(viewLifecycleOwner) { binding.previous.isEnabled = it > 0 }
            mediaImageUrl.observe(viewLifecycleOwner) { loadImage(binding.albumArt, it) }
            mediaDuration.observe(viewLifecycleOwner, binding.duration::setText)
            mediaProgress.observe(viewLifecycleOwner, binding.progress::setText)
            // The slider spans the episode; before its length is known it keeps a range of 1 ms.
            mediaDurationMs.observe(viewLifecycleOwner) {
                val length = it.coerceAtLeast(1L).toFloat()
                // The value is lowered before valueTo shrinks, so it never lies outside the range;
                // a value of 90000 with a new length of 60000 becomes 60000 first.
                if (binding.playbackProgress.value > length) binding.playbackProgress.value = length
                binding.playbackProgress.valueTo = length
            }
        }

        with(binding) {
            playPause.setOnClickListener {
                // A null value counts as not playing. With no track name yet and a saved episode
                // present, the player is set up before the event is sent; otherwise only the event
                // is sent.
                if (playerViewModel.isMediaPlaying.value != true) {
                    if (playerViewModel.mediaTrackName.value == null) {
                        playerViewModel.savedEpisode?.let { playerViewModel.setupPlayer(requireContext(), it) }
                    }
                    PlayPauseEvent.notify()
                } else {
                    PlayPauseEvent.notify()
                }
            }
            next.setOnClickListener { SkipForwardEvent.notify() }
            previous.setOnClickListener { SkipBackEvent.notify() }

            // Fires for programmatic changes too, since fromUser is ignored, so each position
            // update from the flow also sends a ProgressEvent.
            playbackProgress.addOnChangeListener { _, value, _ ->
                ProgressEvent.notify(value.toLong())
            }
            playbackProgress.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                    TimebarEvent.notify()
                }

                override fun onStopTrackingTouch(slider: Slider) {
                }
            })
        }

        binding.toolbar.setNavigationOnClickListener {
            PlayerBackEvent.notify()
        }

        // Back presses during the view's lifetime send OpenPlayerEvent instead of the default back
        // action, while the toolbar arrow sends PlayerBackEvent.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            OpenPlayerEvent.notify()
        }
    }
}
