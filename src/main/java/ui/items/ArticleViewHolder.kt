/*
 * Shows a preview newspaper item that switches between a download-state view and a multi-select
 * view. The last download state is kept in lastState so that leaving selection mode can redraw it.
 * In selection mode, the grayscale and the indicator icon follow the selected flag.
 */
package ui.items

import androidx.core.view.isVisible
import listing.ProgressCardBinding
import app.config.NewspaperItem
import dates.DateStyle
import app.image.setGrayscale
import java.util.Date
import kotlin.LazyThreadSafetyMode.NONE
import app.databinding.TeaserImageBinding
import reader.data.Download

class ArticleViewHolder(
	val binding: TeaserImageBinding,
	val formatDateAs: (DateStyle, Date) -> String,
) : DownloadStateViewHolder<NewspaperItem.Preview>(binding.root) {
	val lazyBinding by lazy(NONE) {
		ProgressCardBinding.bind(itemView)
	}

	var selected = false
	var selectionMode = false

	var lastState: Download? = null

	override fun bindState(state: Download?) {
		lastState = state

		// The image stays gray until the download completes.
		setGrayscale(binding.image, state !is Download.Completed)

		// The progress overlay is hidden while selection mode is on.
		bindDownloadState(lazyBinding, state, !selectionMode)
	}

	fun updateIcon(selected: Boolean) {
		this.selected = selected

		setGrayscale(binding.image, !selected)

		binding.selectedIndicator.apply {
			if (selected) {
				setBackgroundResource(2131231522)
				setImageResource(2131230933)
			} else {
				setImageDrawable(null)
				setBackgroundResource(2131230935)
			}
		}
	}

	fun setSelectedState(selectionMode: Boolean) {
		this.selectionMode = selectionMode
		binding.selectedIndicator.isVisible = selectionMode

		if (selectionMode) {
			updateIcon(selected)
		} else {
			bindState(lastState)

			// The flag is cleared after the redraw, so re-entering selection mode starts
			// unselected.
			selected = false
		}
	}
}
