/*
 * Binds a hero item's download state, graying the image until the download completes and always
 * letting the progress overlay show.
 */
package ui.items

import listing.CardItemBinding
import listing.ProgressCardBinding
import app.config.NewspaperItem
import dates.DateStyle
import app.image.setGrayscale
import java.util.Date
import kotlin.LazyThreadSafetyMode.NONE
import reader.data.Download

class DownloadViewHolder(
	val binding: CardItemBinding,
	val formatDateAs: (DateStyle, Date) -> String,
) : DownloadStateViewHolder<NewspaperItem.Hero>(binding.root) {
	/**
	 * Bound on first access to the same item view, not in the constructor.
	 */
	val lazyBinding by lazy(NONE) {
		ProgressCardBinding.bind(itemView)
	}

	override fun bindState(state: Download?) {
		setGrayscale(binding.imageView, state !is Download.Completed)

		bindDownloadState(lazyBinding, state, true)
	}
}
