package contracts

import app.config.ConsentData
import kotlinx.coroutines.flow.Flow

/**
 * Reads and saves the consent given in the app's own consent screen.
 */
interface PagedSourceProvider {
    /** The saved consent, as it changes. */
    val cache: Flow<ConsentData.ConsentInfo>

    /** Saves the consent; null clears it. */
    suspend fun fetchPage(consentInfo: ConsentData.ConsentInfo?)
}
