/*
 * Posts to pageFramesLive the first page, in page order, that holds a frame with the given article
 * id, paired with that frame. If there is no data or no match, nothing is posted.
 */
package nl.selsaren.newspaperreader.ui.reader

import app.util2.ConsumableValue

class ArticleIdHandler(private val host: ReaderViewModel) : (String) -> Unit {
    override fun invoke(articleId: String) {
        val pages = host.newspaperData.value?.pages ?: return
        pages.firstNotNullOfOrNull { page ->
            page.page!!.frames.find { it.articleId == articleId }?.let {
                page to it
            }
        }?.let {
            host.pageFramesLive.value = ConsumableValue(it)
        }
    }
}
