/*
 * Shows a compact player bar driven by the activity-scoped PlayerViewModel, so it reads the same
 * playback state as other fragments of that activity. Clicks become event notifications or go to a
 * DismissClickListener. View-lifecycle LiveData observers copy the title, artwork and button
 * states into the binding.
 */
package nl.selsaren.pubble.player.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import events.observeEvent
import app.image.loadImage
import nl.selsaren.pubble.player.databinding.FragmentMiniPlayerBinding
import bootstrap.logic.LayoutFragment as BindingFragment
import player.DismissClickListener
import nl.selsaren.pubble.player.R
import viewbinding.viewBinding

class MiniPlayerFragment : BindingFragment(R.layout.fragment_mini_player) {
    val binding by viewBinding(FragmentMiniPlayerBinding::bind)

    private val viewModel: PlayerViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            playPause.setOnClickListener { PlayPauseEvent.notify() }
            openPlayer.setOnClickListener { OpenPlayerEvent.notify() }
            dismiss.setOnClickListener(DismissClickListener(this@MiniPlayerFragment))
        }

        with(viewModel) {
            mediaTrackName.observe(viewLifecycleOwner) { binding.title.text = it }
            mediaTrackListName.observe(viewLifecycleOwner) { binding.subtitle.text = it }
            // The play/pause button shows playback through its selected state and is disabled
            // while media loads.
            isMediaPlaying.observe(viewLifecycleOwner) { binding.playPause.isSelected = it }
            isMediaLoading.observe(viewLifecycleOwner) { binding.playPause.isEnabled = !it }
            mediaTrackIndex.observe(viewLifecycleOwner) { binding.openPlayer.isEnabled = it >= 0 }
            mediaImageUrl.observe(viewLifecycleOwner) { loadImage(binding.image, it) }
            // A podcast error event clears the selected state, so the button stops showing
            // playback.
            podcastError.observeEvent(viewLifecycleOwner) { binding.playPause.isSelected = false }
        }
    }
}
