package cmp

import consentrepo.ConsentRepository

/**
 * Saves the consent given in the app's own consent screen; null clears it.
 */
class CmpStoreImpl(private val consentRepository: ConsentRepository) : CmpStore {
    override suspend fun show(request: CmpStore.CmpRequest) {
        when (request) {
            is CmpStore.CmpRequest.Show -> consentRepository.setConsent(request.consentInfo)
        }
    }
}
