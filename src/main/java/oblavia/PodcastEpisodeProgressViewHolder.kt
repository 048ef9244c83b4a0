/*
 * Shows an episode's play or pause icon, remaining time and listening progress for a percentage
 * from 0 to 100.
 */
package oblavia

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.config.PlaybackState
import data.PodcastProgressBinding
import duration.formatDuration
import duration.formatTimeLeft
import playback.isActive

class PodcastEpisodeProgressViewHolder(val binding: PodcastProgressBinding) : RecyclerView.ViewHolder(binding.root) {

	fun bindProgress(state: PlaybackState, progress: Int, timeLeft: Long) {
		with(binding) {
			val playbackActive = state.isActive()
			val iconRes = if (playbackActive) R.drawable.ic_pause_small else R.drawable.ic_play_small

			playButton.setImageResource(iconRes)

			// While loading, only the icon changes, and the texts and progress bar keep their
			// earlier values.
			if (state != PlaybackState.LOADING) {
				this.timeLeft.text = when {
					// For example, progress 40 shows the time left, while 0 shows the full
					// duration.
					progress > 0 -> formatTimeLeft(timeLeft, this.root.context)
					else -> formatDuration(timeLeft, this.root.context)
				}

				alreadyListened.isVisible = progress == 100
				this.timeLeft.isVisible = progress != 100

				progressIndicator.run {
					// At 0 and at 100 the bar is hidden. At 100, the listened marker replaces the
					// time text.
					isVisible = progress in 1..99
					setProgress(progress)
				}
			}
		}
	}
}
