package app.playback

import android.content.Context
import androidx.media3.common.util.BitmapLoader
import androidx.media3.datasource.DataSourceBitmapLoader

/**
 * Gives the media session the loader of its artwork.
 */
class CustomProperty(private val context: Context) {
    fun create(): BitmapLoader = DataSourceBitmapLoader(context)
}
