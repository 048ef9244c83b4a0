/*
 * On detach, it unregisters itself from the stored view and cancels the runnable currently in the
 * shared holder; attaching does nothing.
 */
package app.ui.observers

import android.view.View
import kotlin.jvm.internal.Ref

class MarqueeDetachListener(
    private val view: View,
    private val holder: Ref.ObjectRef<Runnable?>
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // Required for interface implementation; no specific behavior needed here.
    }

    override fun onViewDetachedFromWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        // The holder is read at detach time, so this cancels whichever runnable was stored in it
        // last.
        holder.element?.let { view.removeCallbacks(it) }
    }
}
