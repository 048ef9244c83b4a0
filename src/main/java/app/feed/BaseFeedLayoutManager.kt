/*
 * A smooth scroller base whose vertical snap preference is fixed at -1 and marked final, so
 * subclasses can't change it.
 */
package app.feed

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

abstract class BaseFeedLayoutManager(context: Context) : LinearSmoothScroller(context) {

    final override fun getVerticalSnapPreference(): Int = -1
}
