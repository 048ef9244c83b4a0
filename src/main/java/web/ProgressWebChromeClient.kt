/*
 * Mirrors WebView loading progress in an optional progress bar, showing it on every progress
 * change and hiding it 350 ms after progress reaches 100.
 */
package web

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

class ProgressWebChromeClient(private val progressBar: ProgressBar? = null) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)

        progressBar?.let {
            it.visibility = View.VISIBLE
            it.progress = newProgress
            if (newProgress >= 100) {
                view.postDelayed({ it.visibility = View.GONE }, 350)
            }
        }
    }
}
