/*
 * Sets up a TextView for endless marquee scrolling and schedules a MarqueeRunnable 2500 ms later,
 * keeping the latest runnable in a view tag so that a later call can cancel it. A Ref box shared
 * with the attach and detach listeners lets them see and replace the same runnable, and each
 * listener removes itself after it fires once.
 */
@file:JvmName("MarqueeTextUtils")

package app.ui.observers

import android.text.TextUtils
import android.widget.TextView
import app.common.MarqueeRunnable
import kotlin.jvm.internal.Ref

fun setMarqueeText(
    view: TextView,
    scrollableText: String
) {
    view.run {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        isHorizontalFadingEdgeEnabled = true
        setHorizontallyScrolling(true)

        // Set text and reset selection state
        text = scrollableText
        isSelected = false

        // Retrieve any existing Runnable
        val currentRunnable: Ref.ObjectRef<Runnable?> = Ref.ObjectRef()
        // The tag holds the runnable posted by an earlier call on this view, so rebinding cancels
        // it instead of stacking delayed runs.
        currentRunnable.element =
            getTag(2131362750) as? Runnable

        // While the view is detached, the attach listener repeats these same steps once the view
        // attaches.
        if (isAttachedToWindow) {
            // Remove the previous Runnable if it exists
            currentRunnable.element?.let { previous ->
                removeCallbacks(previous)
            }

            // Create and start a new Runnable
            val newMarqueeRunnable = MarqueeRunnable(
                2,
                this
            )
            postDelayed(newMarqueeRunnable, 2500L)
            setTag(2131362750, newMarqueeRunnable)
            currentRunnable.element = newMarqueeRunnable
        } else {
            // Add listener to handle Runnable when attached to window
            addOnAttachStateChangeListener(
                MarqueeAttachListener(
                    environment = this,
                    environment1 = currentRunnable,
                    textView = this,
                    startDelay = 2500L
                )
            )
        }

        // For example, if this is called while detached with R1 in the tag, R1 is cancelled here
        // at once; on attach, the listener cancels R1 again, posts R2 and tags it.
        if (!isAttachedToWindow) {
            currentRunnable.element?.let { previous ->
                removeCallbacks(previous)
            }
        } else {
            // Clean up Runnable when detached
            addOnAttachStateChangeListener(
                MarqueeDetachListener(
                    view = this,
                    holder = currentRunnable
                )
            )
        }
    }
}
