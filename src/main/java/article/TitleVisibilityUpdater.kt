/*
 * Shows or hides the toolbar title of the receiver fragment.
 */
package article

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

class TitleVisibilityUpdater(
    i: Int,
    o: Any,
    c: Class<*>,
    s: String,
    s1: String,
    i1: Int
) : FunctionReferenceImpl(i, o, c, s, s1, i1), (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        val show = p1 as Boolean
        val articleFragment = this.receiver as ArticleFragment2

        // Uses GONE rather than INVISIBLE, so a hidden title frees its space in the toolbar.
        articleFragment.binding.toolbarTitle.visibility = if (show) View.VISIBLE else View.GONE
    }
}
