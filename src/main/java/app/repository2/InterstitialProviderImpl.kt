package app.repository2

import interstitials.InterstitialRepository
import app.data.api.PubbleApi
import timber.log.Timber
import reader.data.Interstitial

/**
 * Implementation of {@link InterstitialRepository} for retrieving interstitials.
 * 
 * @param  api (PubbleApi) The API used to fetch the interstitials
 */
class InterstitialProviderImpl(
    private val api: PubbleApi
) : InterstitialRepository {

    /**
     * Retrieves a list of {@link Interstitial} objects based on the response from the API.
     */
    override suspend fun getInterstitials(): Result<List<Interstitial>> {
        // Any exception from the API call or the mapping is logged and returned as a failed
        // Result. Callers therefore check the Result instead of catching.
        return runCatching {
            api.getInterstitials().map { interstitial ->
                Interstitial(
                    afterPageNumber = interstitial.afterPageNumber,
                    contentUrl = interstitial.contentUrl
                )
            }
        }.onFailure { error ->
            Timber.e(error, "An error occurred while retrieving interstitials")
        }
    }
}
