/*
 * Sets the text zoom of the WebSettings it is bound to.
 */
package article

import android.webkit.WebSettings
import kotlin.jvm.internal.FunctionReferenceImpl

class TextZoomUpdater(
    i: Int,
    o: Any,
    c: Class<*>,
    s: String,
    s1: String,
    i1: Int
) : FunctionReferenceImpl(i, o, c, s, s1, i1), (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        // Any Number is truncated to Int. textZoom is a percentage, so 150 shows text at 150
        // percent.
        val value = (p1 as Number).toInt()
        val webViewSettings = this.receiver as WebSettings

        webViewSettings.textZoom = value
    }
}
