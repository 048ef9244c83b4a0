/*
 * Caches ad views by slot key. Each view is built by the provider registered for the ad's class,
 * and the same provider later destroys it.
 */
package admanager

import android.view.View
import android.view.ViewGroup
import ads.AdViewManager
import app.ads.model.Ad

/**
 * Keeps one ad view per slot key, created by the provider registered for the ad's kind.
 */
class AdManagerImpl(private val providers: Map<Class<out Ad>, AdProvider>) : AdViewManager {
    /**
     * Each view is kept with its provider, so release calls the provider that created it.
     */
    private val adViews = mutableMapOf<String, Pair<AdProvider, View>>()

    /**
     * A repeated key returns the cached view even when the ad differs.
     */
    override fun getAdView(key: String, ad: Ad): View =
        adViews.getOrPut(key) {
            // The lookup uses the ad's exact runtime class, and throws IllegalStateException when
            // no provider is registered for it.
            val provider = checkNotNull(providers[ad::class.java]) { "No ad provider for ${ad::class.java.simpleName}" }
            provider to provider.createAdView(ad)
        }.second

    override fun clearAdView(key: String, ad: Ad) {
        adViews.remove(key)?.let { (provider, view) -> release(provider, view) }
    }

    override fun onDestroy() {
        adViews.values.forEach { (provider, view) -> release(provider, view) }
        // Every view is released before the map is emptied.
        adViews.clear()
    }

    private fun release(provider: AdProvider, view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        provider.destroyAdView(view)
    }
}
