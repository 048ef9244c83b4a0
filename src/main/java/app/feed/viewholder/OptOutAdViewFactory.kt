package app.feed.viewholder

import app.ads.Ad
import nl.selsaren.optoutadvertising.sdk.OptOutAdView

/**
 * Creates an [OptOutAdView] for an ad through the [GridAdapter].
 **/
class OptOutAdViewFactory(private val owner: GridAdapter) :
    (String, Ad) -> OptOutAdView {
    /**
     * Unchecked cast: the owner must return an OptOutAdView here, or this call throws.
     */
    override fun invoke(adId: String, adData: Ad): OptOutAdView =
        owner.createAdView(adId, adData) as OptOutAdView
}
