package app.common

import android.widget.TextView

/**
 * Posted after a delay to start a TextView's marquee. A marquee scrolls only while its view is
 * selected, so running this selects the view. kind 2 is the only kind the callers post.
 */
class MarqueeRunnable(
    private val kind: Int,
    private val textView: TextView,
) : Runnable {
    override fun run() {
        textView.isSelected = true
    }
}
