/*
 * Concrete SafeWebView with the usual context and attribute-set constructor.
 */
package web2

import android.content.Context
import android.util.AttributeSet

class DefaultWebView(context: Context, attributeSet: AttributeSet?) : SafeWebView(context, attributeSet)
