package admanager

import android.content.Context
import android.view.View
import app.ads.model.Ad
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * AdMob rectangles: an [AdView] for the ad unit, its request carrying the page's URL.
 */
class ArticleAdProvider(private val context: Context) : AdProvider {
    override fun createAdView(ad: Ad): View {
        ad as Ad.RectangleAd
        return AdView(context).apply {
            adUnitId = ad.id
            setAdSize(ad.size)
            val request = AdRequest.Builder()
            ad.websiteUrl?.let { request.setContentUrl(it) }
            loadAd(request.build())
        }
    }

    override fun destroyAdView(view: View) {
        (view as AdView).destroy()
    }
}
