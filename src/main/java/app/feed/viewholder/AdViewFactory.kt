package app.feed.viewholder

import app.ads.model.Ad
import com.google.android.gms.ads.AdView

/**
 * Creates an [AdView] for an ad through the [GridAdapter].
 **/
class AdViewFactory(private val owner: GridAdapter) : (String, Ad) -> AdView {
    /**
     * Unchecked cast: the owner must return an AdView here, or this call throws.
     */
    override fun invoke(adId: String, adData: Ad): AdView =
        owner.createAdView(adId, adData) as AdView
}
