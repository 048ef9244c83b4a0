package admanager

import android.content.Context
import android.view.View
import app.ads.model.Ad
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Ad Manager banners: an [AdManagerAdView] for the ad unit, its request carrying the page's URL
 * and the selected region.
 */
class BannerAdProvider(private val context: Context) : AdProvider {
    override fun createAdView(ad: Ad): View {
        ad as Ad.BannerAd
        return AdManagerAdView(context).apply {
            adUnitId = ad.id
            setAdSizes(ad.size)
            val request = AdManagerAdRequest.Builder()
            ad.websiteUrl?.let { request.setContentUrl(it) }
            ad.header?.let { request.addCustomTargeting("region", it) }
            loadAd(request.build())
        }
    }

    override fun destroyAdView(view: View) {
        (view as AdManagerAdView).destroy()
    }
}
