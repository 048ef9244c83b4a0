/*
 * Declares the reader settings in two halves. Observe functions stream the newspaper publication,
 * the read-article retention period, the notification switch, a Region exposed as sort order, and
 * an Int font scale. Suspend setters write these values and mark the onboarding, auth and
 * push-permission steps as seen. The Region read by observeSortOrder is written through setRegion.
 */
package app.data2

import app.config.NewspaperPublication
import app.config.ReadArticlesRetentionPeriod
import app.config.Region
import kotlinx.coroutines.flow.Flow

interface ReaderPreferences {
    fun observeNewspaperPublication(): Flow<NewspaperPublication?>
    fun observeReadArticlesRetentionPeriod(): Flow<ReadArticlesRetentionPeriod?>
    fun observeNotificationsEnabled(): Flow<Boolean>
    fun observeSortOrder(): Flow<Region?>
    fun observeFontScale(): Flow<Int>

    suspend fun setNotificationsEnabled(enabled: Boolean)
    suspend fun setTextSize(textSize: Int)
    suspend fun setNewspaperPublication(publication: NewspaperPublication?)
    suspend fun setRegion(region: Region)
    suspend fun setReadArticlesRetentionPeriod(readArticlesPeriod: ReadArticlesRetentionPeriod?)
    suspend fun setOnboardingAuthSeen()
    suspend fun setOnboardingSeen()
    suspend fun setOnboardingPushPermissionRequestSeen()
}
