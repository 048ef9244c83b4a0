/*
 * Base holder for items whose card shows a download status. Subclasses implement bindState and
 * share the static helpers that map a Download state onto the progress card views. Downloading
 * shows the percent text and the progress bar, completion hides everything, and no state, failure
 * or cancellation shows the download button.
 */
package ui.items

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import listing.ProgressCardBinding
import reader.data.Download
import web2.LifecycleViewHolder

abstract class DownloadStateViewHolder<NewspaperItem>(view: View) : LifecycleViewHolder(view) {

	abstract fun bindState(state: Download?)

	companion object {
		@JvmStatic
		fun bindDownloadState(binding: ProgressCardBinding, state: Download?, visible: Boolean) {
			// Callers pass false to suppress the overlay, for example during selection mode.
			if (!visible) {
				hideDownloadState(binding)
				return
			}

			when (state) {
				is Download.Downloading -> {
					binding.stateAnchor.isVisible = true
					binding.stateDownloading.isVisible = true
					binding.stateDownloadingProgress.isVisible = true
					binding.stateDownloadingProgress.progress = state.percent

					binding.stateDownloading.text = "${state.percent}%"

					binding.stateDownload.isVisible = false
				}

				is Download.Completed -> hideDownloadState(binding)

				null, is Download.Failed, is Download.Canceled -> {
					binding.stateAnchor.isVisible = true
					binding.stateDownload.isVisible = true
					binding.stateDownloading.isVisible = false
					binding.stateDownloadingProgress.isVisible = false
				}
			}
		}

		@JvmStatic
		fun hideDownloadState(binding: ProgressCardBinding) {
			// The anchor is made invisible rather than gone, so it still takes up layout space.
			binding.stateAnchor.isInvisible = true
			binding.stateDownload.isGone = true
			binding.stateDownloading.isGone = true
			binding.stateDownloadingProgress.isGone = true
		}
	}
}
