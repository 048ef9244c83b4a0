package admanager

import android.content.Context
import android.view.View
import app.ads.display.DisplayAdView
import app.ads.model.Ad

/**
 * Partner (opt-out) ads: a [DisplayAdView], which the grid's holder loads for the slot.
 */
class PartnerAdProvider(private val context: Context) : AdProvider {
    override fun createAdView(ad: Ad): View = DisplayAdView(context)

    override fun destroyAdView(view: View) {
        (view as DisplayAdView).destroy()
    }
}
