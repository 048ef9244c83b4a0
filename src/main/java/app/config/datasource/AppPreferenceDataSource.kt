/*
 * Declares the app preference contract: suspend setters persist one setting each, and getters
 * return flows rather than plain values, so callers collect them to follow the stored setting over
 * time.
 */
package app.config.datasource

import app.config.NewspaperPublication
import app.config.ReadArticlesRetentionPeriod
import app.config.Region2
import kotlinx.coroutines.flow.Flow

interface AppPreferenceDataSource {
    suspend fun setFontScale(fontScale: Int)
    fun getFontScale(): Flow<Int>

    suspend fun setNotificationsEnabled(enabled: Boolean)
    fun getPublicationFlow(): BooleanPreferenceFlow

    fun getMeteredDownloadEnabled(): Flow<Boolean>
    suspend fun setIsAuthenticationSeen()
    suspend fun setIsMeteredDownloadEnabled(enabled: Boolean)

    fun getOnboardingCompleted(): Flow<Boolean>
    suspend fun  setIsOnboardingCompleted()

    suspend fun setIsOnboardingPushPermissionRequestSeen()

    /**
     * Passing null clears the stored selection rather than leaving the previous one in place.
     */
    suspend fun setSelectedPublication(publication: NewspaperPublication?)
    fun getPublicationInfoFlow(): ParsedPreferenceFlow

    fun getRegionInfoFlow(): RegionInfoFlow

    suspend fun setSelectedRegion(region: Region2?)
    suspend fun setSelectedReadArticlesRetentionPeriod(retentionPeriod: ReadArticlesRetentionPeriod?)

    fun getRegionFlow(): SelectedRegionFlow
}
