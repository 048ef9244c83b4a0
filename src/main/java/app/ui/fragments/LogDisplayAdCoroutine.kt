/*
 * Records a display event through analytics, with its payload built from the ad's size key.
 */
package app.ui.fragments

import app.ads.model.Ad
import app.extensions.adSizeKey
import db.AnalyticsEvent
import db.Payload
import nl.selsaren.pubble.grid.ui.GridViewModel

suspend fun GridViewModel.LogDisplayAdCoroutine(ad: Ad) {
    analytics.logEvent(
        AnalyticsEvent.Display(payload = Payload.AdSize(ad.adSizeKey()))
    )
}
