package ads

import android.view.View
import app.ads.model.Ad

/**
 * Hands the grid one ad view per slot key and forgets it again when its ad fails or the screen
 * goes away.
 */
interface AdViewManager {
    fun getAdView(key: String, ad: Ad): View

    fun clearAdView(key: String, ad: Ad)

    fun onDestroy()
}
