package notifications

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.request.ImageRequest

/**
 * Loads the image of a push notification in the background and hands it over as a bitmap once
 * it is there; a failed load calls nothing.
 */
class NotificationImageLoader(
    private val context: Context,
    private val imageLoader: ImageLoader,
) {
    fun load(uri: Uri, onLoaded: (Bitmap) -> Unit) {
        val request = ImageRequest.Builder(context)
            .data(uri)
            // Notifications need a software bitmap.
            .allowHardware(false)
            .target(onSuccess = { drawable -> onLoaded(drawable.toBitmap()) })
            .build()
        imageLoader.enqueue(request)
    }
}
