/*
 * Adapts Coil's Target callbacks to three lambdas, passing the placeholder, error drawable and
 * result through unchanged.
 */
package app.notification

import android.graphics.drawable.Drawable
import coil.target.Target

class DrawableTargetCallbacks(
    private val loadStartTarget: (Drawable?) -> Unit,
    private val loadFailTarget: (Drawable?) -> Unit,
    private val loadSuccessTarget: (Drawable) -> Unit,
) :
    Target {
    override fun onSuccess(result: Drawable) = loadSuccessTarget(result)
    override fun onError(error: Drawable?) = loadFailTarget(error)
    override fun onStart(placeholder: Drawable?) = loadStartTarget(placeholder)
}
