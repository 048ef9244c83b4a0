/*
 * Holds the Coil Disposable of an image request for callers to set.
 */
package app.notification

import android.content.Context
import coil.request.Disposable

class NotificationContext(private val context: Context) : ImageTeaserHolder {
    var listener: Disposable? = null
}
