package app.notification

import android.content.Context
import V2.e_2

class NotificationContext(private val context: Context) : ImageTeaserHolder {
    /**
     * Stays null until a caller sets it, so check before use.
     */
    var listener: e_2? = null
}
