/*
 * Declares one method turning title, body, request code, channel, image and article URL into a
 * NotificationCompat.Builder.
 */
package app.notification

import android.graphics.Bitmap
import androidx.core.app.NotificationCompat

/**
 * 通知ビルダーを生成する
 */
interface NotificationFactory {
    fun buildNotification(
            title: String?,
            body: String?,
            requestCode: Int,
            channelId: String?,
            image: Bitmap?,
            articleUrlAbsolute: String?,
    ): NotificationCompat.Builder
}
