package admanager

import android.view.View
import app.ads.model.Ad

/**
 * Creates the view that shows one kind of [Ad].
 */
interface AdProvider {
    fun createAdView(ad: Ad): View

    fun destroyAdView(view: View)
}
