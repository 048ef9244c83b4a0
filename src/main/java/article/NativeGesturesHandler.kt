/*
 * Handles one of two kinds of value, chosen by always.
 */
package article

import errors.ErrorReporter
import kotlin.jvm.internal.FunctionReferenceImpl

class NativeGesturesHandler(
    i: Int,
    o: Any,
    c: Class<*>,
    s: String,
    s1: String,
    i1: Int,
    private val always: Int
) : FunctionReferenceImpl(i, o, c, s, s1, i1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The fragment passes 0, so a Boolean turns the parent pager's swiping and the container's
        // scrolling on or off together. Any other value reports a Throwable through an
        // ErrorReporter receiver.
        when (always) {
            0 -> {
                val allow = p1 as Boolean
                // The fragment must have an ArticlePagerFragment parent, or requireParentFragment
                // or the cast throws.
                val fragment = this.receiver as ArticleFragment2

                (fragment.requireParentFragment() as ArticlePagerFragment).binding.pager.isUserInputEnabled = allow
                fragment.binding.webviewContainer.setScrollingEnabled(allow)
            }

            else -> {
                val throwable = p1 as Throwable
                val errorReporter = this.receiver as ErrorReporter

                errorReporter.report(throwable)
            }
        }
    }
}
