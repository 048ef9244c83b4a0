package app.feed

import android.content.Context
import androidx.recyclerview.widget.w_2

abstract class BaseFeedLayoutManager(context: Context) : w_2(context) {

    /**
     * Final, so no feed layout manager can return anything but -1 here.
     */
    final override fun l(): Int = -1
}
