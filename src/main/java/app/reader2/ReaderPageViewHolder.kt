package app.reader2

import android.graphics.PointF
import android.view.View
import android.widget.ProgressBar
import androidx.core.view.isVisible
import app.model2.ArticleTarget2
import coil.request.Disposable
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import nl.selsaren.newspaperreader.R
import nl.selsaren.newspaperreader.ui.reader.PageReaderView
import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel
import web2.LifecycleViewHolder

/**
 * A page of the reader's pager: the zoomable page image with its article frames, and a progress
 * bar until the image is shown.
 */
class ReaderPageViewHolder(
    val view: View,
    onArticleClickListener: PageReaderView.ArticleClickListener,
    onScaleChanged: (Int) -> Unit,
    private val readerViewModel: ReaderViewModel,
    onPageHalfChanged: (ArticleTarget2, PointF) -> Unit
) : LifecycleViewHolder(view) {

    val pageReaderView: PageReaderView = view.requireViewById(R.id.page)
    val progressBar: ProgressBar = view.requireViewById(R.id.progress)
    var loadDisposable: Disposable? = null

    init {
        pageReaderView.onArticleClickListener = onArticleClickListener
        pageReaderView.onScaleChanged = onScaleChanged
        pageReaderView.onPageFocusChanged = onPageHalfChanged
        pageReaderView.setOnImageEventListener(object : SubsamplingScaleImageView.DefaultOnImageEventListener() {
            override fun onReady() {
                progressBar.isVisible = false
            }

            override fun onImageLoadError(e: Exception) {
                progressBar.isVisible = false
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // A page coming into view opens on the half the reader last focused.
        pageReaderView.initialFocus = readerViewModel.pageSide.value
    }
}
