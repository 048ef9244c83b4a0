package app.ui.observers

import android.view.View
import android.widget.TextView
import app.common.MarqueeRunnable
import kotlin.jvm.internal.Ref

/**
 * This starts the marquee runnable once the view is attached. It shares the runnable holder with
 * setMarqueeText.
 */
class MarqueeAttachListener(
    private val environment: View,
    private val environment1: Ref.ObjectRef<Runnable?>,
    private val textView: TextView,
    private val startDelay: Long
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // The listener removes itself so that each later attach does not post another runnable.
        environment.removeOnAttachStateChangeListener(this)
        // Any earlier runnable is cancelled so only one delayed start is pending.
        environment1.element?.let { view.removeCallbacks(it) }

        // Create a new MarqueeRunnable
        val newMarqueeRunnable = MarqueeRunnable(
            2,
            textView
        )
        view.postDelayed(newMarqueeRunnable, startDelay)
        // Save this runnable in a tag for future removal
        textView.setTag(2131362750, newMarqueeRunnable)
        environment1.element = newMarqueeRunnable
    }

    override fun onViewDetachedFromWindow(view: View) {
        // Required for interface implementation; no specific behavior needed here.
    }
}
