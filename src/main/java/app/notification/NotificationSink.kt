/*
 * Declares shown state, a Boolean Flow, a suspending load with a force flag, setting an icon from
 * a payload, and clearing.
 */
package app.notification

import app.config.PushPayload
import android.annotation.SuppressLint
import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow

interface NotificationSink {
    val isShown: Boolean
    fun getTarget(): Flow<Boolean>
    suspend fun load(force: Boolean)

    @SuppressLint("InlinedApi")
    fun setIcon(payload: PushPayload, icon: Bitmap?)

    fun clear()
}
