/*
 * Updates the image counter label of the receiver fragment from an ImageCollectionLabel.
 */
package article

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

class ImagePositionUpdater(
    i: Int,
    o: Any,
    c: Class<*>,
    s: String,
    s1: String,
    i1: Int
) : FunctionReferenceImpl(i, o, c, s, s1, i1), (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        val position = p1 as ImageCollectionLabel
        val fragment = this.receiver as ArticleFragment2

        // The label is visible only for more than one image, for example 2/5. With one image the
        // text is still set but stays hidden.
        fragment.binding.articleImageCollection.visibility = if (position.total > 1) View.VISIBLE else View.GONE
        fragment.binding.articleImageCollection.text = "${position.current}/${position.total}"
    }
}
