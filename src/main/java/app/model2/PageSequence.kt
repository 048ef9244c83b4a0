/*
 * Wraps an issue's pages and derives from them a list of only the section pages and a list of the
 * pages to display.
 */
package app.model2

class PageSequence(val pages: List<ReaderPage>) {
    val sectionPages: ArrayList<ReaderPage.ReaderSectionPage> = pages.filterIsInstanceTo(ArrayList())
    val pageCount: Int = pages.size
    /**
     * Interstitials are dropped, and a FillerPage goes in front once the first page arrives, so
     * [A, interstitial, B] becomes [Filler, A, B]. No pages gives an empty list.
     */
    val displayPages: ArrayList<ReaderPage> = pages.filter {
        it !is ReaderPage.InterstitialPage
    }.fold(arrayListOf()) { list, page ->
        if (list.isEmpty()) {
            list.apply { this.add(ReaderPage.FillerPage) }
        }
        list.apply { this.add(page) }
    }

    fun getPage(pageNumber: Int): ReaderPage {
        // Numbers past the end clamp to the last page. With no pages the index becomes -1 and the
        // lookup throws.
        return pages[pageNumber.coerceAtMost(pageCount - 1)]
    }

    fun indexOfPage(pageNumber: Int): Int {
        val target = getPage(pageNumber)
        // Matching is by page id, so index 0 in pages lands at display index 1, behind the filler.
        for ((index, displayPage) in displayPages.withIndex()) {
            if (displayPage.page.id == target.page.id) {
                return index
            }
        }
        return -1
    }
}
