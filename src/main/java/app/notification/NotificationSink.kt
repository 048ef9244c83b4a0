package app.notification

import app.config.PushPayload
import android.annotation.SuppressLint
import android.graphics.Bitmap

interface NotificationSink {
    val isShown: Boolean
    val target: PrimaryPushFlow?
    suspend fun load(force: Boolean)

    /**
     * Suppresses lint's warning about constants inlined from newer API levels.
     */
    @SuppressLint("InlinedApi")
    fun setIcon(payload: PushPayload, icon: Bitmap)

    fun reset()
}
