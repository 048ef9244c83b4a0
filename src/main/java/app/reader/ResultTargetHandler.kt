/*
 * Handles a fragment result carrying a target frame order. It finds the first reader page whose
 * frames include that order and picks the spread side from where that frame's regions start. It
 * then posts a navigation event for that page half on the reader view model.
 */
package app.reader

import android.os.Bundle
import app.model2.ArticleTarget2
import app.model2.PageSequence
import app.model2.ReaderPage
import app.util2.ConsumableValue
import nl.selsaren.newspaperreader.data.dto.PageFrame
import nl.selsaren.newspaperreader.ui.reader.ReaderAction
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment

class ResultTargetHandler(
    private val fragment: ReaderFragment
) : (String, Bundle) -> Unit { // kotlin.jvm.functions.Function2
  override fun invoke(name: String, bundle: Bundle) {
    val targetIndex = bundle.getInt("resultTargetOrder", -1)
    // A missing key yields -1, and the result is ignored.
    if (targetIndex < 0) return
    val newspaperPages = fragment.viewModel.newspaperDataView.value as PageSequence?
    val readerPages = newspaperPages?.pages ?: emptyList()
    val pairs = ArrayList<Pair<PageFrame?, ReaderPage?>>(
      readerPages.size
    )
    for (page in readerPages) {
      val frame = page.page.frames.firstOrNull { it.order == targetIndex }
      // The page is kept only when a frame was found, so the search below picks the first page
      // containing the target.
      val pair = Pair(frame, if (frame == null) null else page)
      pairs.add(pair)
    }
    val validPair = pairs.firstOrNull { it.first != null && it.second != null }
    if (validPair != null) {
      val readerPage = validPair.first
      val readerPageValue = validPair.second
      val readerPageRegions = readerPage?.regions ?: emptyList()
      // A region starting in the left half of the page opens the left side of the spread
      val isLeftSided = if (readerPageRegions.any { it.parseContour(false).first().first.toFloat() < 0.5 }) {
        ArticleTarget2.LEFT
      } else {
        ArticleTarget2.RIGHT
      }
      // The page came from this same list, so indexOf finds it rather than returning -1.
      val index = readerPages.indexOf(readerPageValue)
      fragment.viewModel.navigationEvents.value = ConsumableValue(
        ReaderAction.ToIssuePagePositionHalf(index, readerPageValue!!, isLeftSided)
      )
    }
  }
}
