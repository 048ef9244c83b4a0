/*
 * Records a display event whose size payload is the width and height joined by a slash, for
 * example 300/250.
 */
package app.ui.fragments

import app.ads.model.ImageAd
import db.AnalyticsEvent
import db.Payload
import nl.selsaren.pubble.grid.ui.GridViewModel

suspend fun GridViewModel.LogDisplayImageAdCoroutine(ad: ImageAd) {
    analytics.logEvent(
        AnalyticsEvent.Display(payload = Payload.AdSize("${ad.width}/${ad.height}"))
    )
}
