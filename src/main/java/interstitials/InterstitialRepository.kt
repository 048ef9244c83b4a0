package interstitials

import reader.data.Interstitial

/**
 * The pages the newspaper reader shows between the pages.
 */
interface InterstitialRepository {
    suspend fun getInterstitials(): Result<List<Interstitial>>
}
