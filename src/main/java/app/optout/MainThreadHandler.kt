/*
 * One shared handler posts asynchronous main-thread messages, which sync barriers do not hold
 * back.
 */
package app.optout

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

object MainThreadHandler {
    val handler: Handler = HandlerCompat.createAsync(Looper.getMainLooper())
}
