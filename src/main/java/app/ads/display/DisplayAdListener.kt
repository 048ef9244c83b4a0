/*
 * Receives the outcome of a display ad request: either the error or the loaded response.
 */
package app.ads.display

import ads2.AdResponse

interface DisplayAdListener {
    fun onAdFailed(e: Throwable)

    fun onAdLoaded(adResponse: AdResponse)
}
