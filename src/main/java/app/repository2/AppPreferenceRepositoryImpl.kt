/*
 * Backs the reader preferences with the app preference data source, turning each call into one or
 * two writes or a read of a stored value. Every observe method returns the data source's flow
 * unchanged, so its emissions are exactly those of the data source. Setters store their argument
 * as given, with no range or null checks here. Only setRegion touches two settings, and it does so
 * in a fixed order.
 */
package app.repository2

import app.config.NewspaperPublication
import app.config.ReadArticlesRetentionPeriod
import app.config.Region
import app.config.datasource.AppPreferenceDataSource
import app.data2.ReaderPreferences
import kotlinx.coroutines.flow.Flow

internal class AppPreferenceRepositoryImpl(
    private val appPreferenceDataSource: AppPreferenceDataSource
) : ReaderPreferences {

    /**
     * The font scale is stored without bounds checks, so callers must pass a valid value.
     */
    override suspend fun setTextSize(fontScale: Int) {
        appPreferenceDataSource.setFontScale(fontScale)
    }

    override fun observeFontScale(): Flow<Int> {
        return appPreferenceDataSource.getFontScale()
    }

    override suspend fun setNotificationsEnabled(enabled: Boolean) {
        appPreferenceDataSource.setNotificationsEnabled(enabled)
    }

    override fun observeNotificationsEnabled(): Flow<Boolean> {
        return appPreferenceDataSource.getPublicationFlow()
    }

    override fun observeSortOrder(): Flow<Region?> {
        return appPreferenceDataSource.getRegionFlow()
    }

    /**
     * The onboarding steps are one-way flags; no method in this class resets them.
     */
    override suspend fun setOnboardingAuthSeen() {
        appPreferenceDataSource.setIsAuthenticationSeen()
    }

    override suspend fun setOnboardingSeen() {
        appPreferenceDataSource.setIsOnboardingCompleted()
    }

    override suspend fun setOnboardingPushPermissionRequestSeen() {
        appPreferenceDataSource.setIsOnboardingPushPermissionRequestSeen()
    }

    override fun observeReadArticlesRetentionPeriod(): Flow<ReadArticlesRetentionPeriod?> {
        return appPreferenceDataSource.getPublicationInfoFlow()
    }

    override fun observeNewspaperPublication(): Flow<NewspaperPublication?> {
        return appPreferenceDataSource.getRegionInfoFlow()
    }

    /**
     * The region is written first and the publication cleared second, so if the second write
     * fails, the new region stays with the old publication.
     */
    override suspend fun setRegion(region: Region) {
        appPreferenceDataSource.setSelectedRegion(region)
        // Changing the region also clears the selected publication
        appPreferenceDataSource.setSelectedPublication(null)
    }

    /**
     * Passing null clears the selection, the same write setRegion makes.
     */
    override suspend fun setNewspaperPublication(publication: NewspaperPublication?) {
        appPreferenceDataSource.setSelectedPublication(publication)
    }

    /**
     * A null period is stored as is, which lets callers clear the setting.
     */
    override suspend fun setReadArticlesRetentionPeriod(readArticlesPeriod: ReadArticlesRetentionPeriod?) {
        appPreferenceDataSource.setSelectedReadArticlesRetentionPeriod(readArticlesPeriod)
    }
}
