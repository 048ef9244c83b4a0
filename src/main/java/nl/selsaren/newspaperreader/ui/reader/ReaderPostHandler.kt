package nl.selsaren.newspaperreader.ui.reader

import androidx.core.view.isVisible
import nl.selsaren.newspaperreader.model.RenderMode

/**
 * Shows the issue in the chosen render mode: the page images for Paper, the teaser feed for Feed.
 */
class ReaderPostHandler(private val host: ReaderFragment) : (RenderMode) -> Unit {
    override fun invoke(mode: RenderMode) {
        with(host.binding) {
            readerView.isVisible = mode == RenderMode.Paper
            feed.isVisible = mode == RenderMode.Feed
        }
    }
}
