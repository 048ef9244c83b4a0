package image

import android.content.Context
import coil.ImageLoader
import coil.ImageLoaderFactory
import dagger.Lazy
import okhttp3.OkHttpClient

/**
 * The app's Coil image loader, which the application sets as Coil's default: images load through
 * the app's base HTTP client, which is built only when the first image loads.
 */
class AppImageLoader(
    private val context: Context,
    private val okHttpClient: Lazy<OkHttpClient>,
) : ImageLoaderFactory {

    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(context)
            .okHttpClient { okHttpClient.get() }
            .build()
}
