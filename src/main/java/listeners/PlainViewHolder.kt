/*
 * View holder over a plain view with no binding, declaring view type 0.
 */
package listeners

import android.view.View
import web2.LifecycleViewHolder

class PlainViewHolder(
    view: View,
) : LifecycleViewHolder(view) {

    companion object {
        const val viewType = 0
    }
}
