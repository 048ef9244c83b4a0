package app.ads.model

import android.util.Size
import com.google.android.gms.ads.AdSize

/**
 * The ad a banner component of the grid shows, with the ad unit [id] it is requested for.
 */
sealed class Ad {
    abstract val id: String

    /**
     * An AdMob ad; [websiteUrl] is the page the ad is shown for.
     */
    data class RectangleAd(
        override val id: String,
        val size: AdSize,
        val websiteUrl: String?,
    ) : Ad()

    /**
     * An Ad Manager ad; [header] is the selected region, sent with the request.
     */
    data class BannerAd(
        override val id: String,
        val size: AdSize,
        val header: String?,
        val websiteUrl: String?,
    ) : Ad()

    /**
     * An opt-out ad of [size] dp; [content] is the selected region, handed to the ad view.
     */
    data class NativeAd(
        override val id: String,
        val size: Size,
        val content: String?,
    ) : Ad()
}
