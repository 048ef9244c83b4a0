package consentrepo

import app.config.ConsentData
import consentsettings.ConsentSettings
import contracts.ListingFlowProvider
import contracts.PagedSourceProvider
import contracts.StringFlowProvider
import kotlinx.coroutines.flow.Flow
import usecase.ConsentDataSource

/**
 * The user's consent, read from where the app's consent backend keeps it: the TCF values that
 * Google's UMP or the consentmanager CMP write to the shared preferences, or the app's own consent
 * DataStore.
 */
class ConsentRepository(
    private val settings: ConsentSettings,
    private val tcfSource: ListingFlowProvider,
    private val cmpSource: StringFlowProvider,
    private val pubbleSource: PagedSourceProvider,
) : ConsentDataSource {

    override val consentData: Flow<ConsentData> = when (settings) {
        is ConsentSettings.AdsSettings, is ConsentSettings.CmpSettings -> tcfSource.listing
        is ConsentSettings.PubbleSettings -> pubbleSource.cache
    }

    suspend fun setConsent(consentInfo: ConsentData.ConsentInfo?) {
        pubbleSource.fetchPage(consentInfo)
    }
}
