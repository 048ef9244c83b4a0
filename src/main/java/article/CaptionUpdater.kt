/*
 * Applies the caption URL from the view model to the caption web view of the fragment that is its
 * receiver.
 */
package article

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

class CaptionUpdater(
    i: Int,
    o: Any,
    c: Class<*>,
    s: String,
    s1: String,
    i1: Int
) : FunctionReferenceImpl(i, o, c, s, s1, i1), (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        val caption = p1 as String?
        val fragment = this.receiver as ArticleFragment2

        // Null hides the caption view; a non-null string shows the view and loads the string as a
        // URL.
        if (caption != null) {
            fragment.binding.articleCaptionWebView.visibility = View.VISIBLE
            fragment.binding.articleCaptionWebView.loadUrl(caption)
        } else {
            fragment.binding.articleCaptionWebView.visibility = View.GONE
        }
    }
}
