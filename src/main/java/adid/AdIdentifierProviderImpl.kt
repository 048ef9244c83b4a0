package adid

import ads.AdConfigSource
import android.content.Context
import app.config.ConsentConfig

/**
 * The kind of device the app runs on, from the isTablet resource.
 */
class AdIdentifierProviderImpl(private val context: Context) : AdConfigSource {
    override fun getConfig(): ConsentConfig? =
        if (context.resources.getBoolean(R.bool.isTablet)) ConsentConfig.Tablet else ConsentConfig.Phone
}
