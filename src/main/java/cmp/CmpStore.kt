/*
 * Declares the consent store's single operation, taking a Show request whose consent info may be
 * null.
 */
package cmp

import app.config.ConsentData

interface CmpStore {
    suspend fun show(request: CmpRequest)

    sealed class CmpRequest {
        data class Show(val consentInfo: ConsentData.ConsentInfo?) : CmpRequest()
    }
}
