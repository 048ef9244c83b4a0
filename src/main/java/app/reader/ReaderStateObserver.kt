/*
 * Kind 0 hands a possibly null PageSequence to a ReaderFragment. Its pages and display pages go to
 * the two adapters, and the sequence goes to the transform image view. The pager then jumps to the
 * stored paper position. Any other kind mirrors a LoadState onto a BootstrapFragment's loader and
 * error views.
 */
package app.reader

import androidx.core.view.isVisible
import app.model2.PageSequence
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment
import nl.selsaren.pubble.bootstrap.ui.BootstrapFragment
import nl.selsaren.pubble.core_ui.error.ErrorView
import uistate.LoadState

class ReaderStateObserver(
    private val receiver: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> with(receiver as ReaderFragment) {
                val paper = p1 as PageSequence?
                with(pageAdapter) { z(paper?.pages) }
                with(overviewAdapter) { z(paper?.displayPages) }

                with(binding) {
                    transformImageView.readerData = paper

                    val newPosition = viewModel.pagePosition.value?.paper ?: 0
                    // Passing false jumps without animation. If no position is stored, page 0 is
                    // used.
                    pager.setCurrentItem(newPosition, false)
                }
            }
            else -> with(receiver as BootstrapFragment) {
                val state = p1 as LoadState
                with(binding) {
                    // Any state other than Loading or Error hides both views.
                    contentLoader.isVisible = state is LoadState.Loading
                    val isError = state is LoadState.Error
                    errorView.isVisible = isError
                    if (isError) {
                        ErrorView.d(binding.errorView, (state as LoadState.Error).error)
                    }
                }
            }
        }
    }
}
