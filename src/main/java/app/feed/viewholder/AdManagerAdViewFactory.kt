package app.feed.viewholder

import app.ads.model.Ad
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Creates an [AdManagerAdView] for an ad through the [GridAdapter].
 **/
class AdManagerAdViewFactory(private val owner: GridAdapter) :
    (String, Ad) -> AdManagerAdView {
    /**
     * Unchecked cast: the owner must return an AdManagerAdView here, or this call throws.
     */
    override fun invoke(adId: String, adData: Ad): AdManagerAdView =
        owner.createAdView(adId, adData) as AdManagerAdView
}
