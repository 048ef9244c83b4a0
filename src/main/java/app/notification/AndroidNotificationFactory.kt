/*
 * Builds notification builders whose tap opens an ACTION_VIEW intent limited to this app's
 * package, optionally carrying an article URL as data and showing an image in big-picture style.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat

class AndroidNotificationFactory(@JvmField val context: Context) : NotificationFactory {

    /**
     * Read once on first use and used whenever the caller passes no channel id.
     */
    private val defaultChannelId by lazy { context.defaultChannelID }
    private val launchIntent by lazy {
        Intent(Intent.ACTION_VIEW).apply {
            // Limiting the intent to this package keeps it from resolving to other apps.
            setPackage(context.packageName)
        }
    }

    override fun buildNotification(
            title: String?,
            body: String?,
            requestCode: Int,
            channelId: String?,
            image: Bitmap?,
            articleUrlAbsolute: String?
    ): NotificationCompat.Builder {
        val notificationChannelId = channelId ?: defaultChannelId

        // From Android 12 a PendingIntent must state its mutability; FLAG_UPDATE_CURRENT replaces
        // the extras of an existing PendingIntent with the same request code.
        val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        // A copy of the lazily created Intent, so each call starts without data.
        val launchIntentLoc = Intent(launchIntent)
        // A null or blank URL leaves the intent without data.
        if (!articleUrlAbsolute.isNullOrBlank()) launchIntentLoc.data = Uri.parse(articleUrlAbsolute)
        val pendingIntent = PendingIntent.getActivity(context, requestCode, launchIntentLoc, pendingFlags)
        return NotificationCompat.Builder(context, notificationChannelId)
                .apply {
                    setContentTitle(title)
                    setContentText(body)
                    setSmallIcon(R.drawable.ic_notification)
                    setContentIntent(pendingIntent)
                    setAutoCancel(true)
                    if (image != null) {
                        setLargeIcon(image)
                        setStyle(
                            NotificationCompat.BigPictureStyle().run {
                                bigPicture(image)
                                // Hiding the large icon in the expanded view keeps the image from
                                // showing twice.
                                bigLargeIcon(null as Bitmap?)
                            }
                        )
                    }
                }
    }
}
