package app.repository2

import app.config.NewspaperPublication
import app.config.ReadArticlesRetentionPeriod
import app.config.Region
import app.config.datasource.AppPreferenceDataSource
import app.data2.ReaderPreferences
import kotlinx.coroutines.flow.Flow

/**
 * Every method forwards to the data source. Only setSelectedRegion writes two values.
 */
internal class AppPreferenceRepositoryImpl(
    private val appPreferenceDataSource: AppPreferenceDataSource
) : ReaderPreferences {

    override suspend fun setFontScale(fontScale: Int) {
        appPreferenceDataSource.setFontScale(fontScale)
    }

    override fun observeFontScale(): Flow<Int> {
        return appPreferenceDataSource.observeFontScale()
    }

    override suspend fun setEnabled(enabled: Boolean) {
        appPreferenceDataSource.setEnabled(enabled)
    }

    override fun observeEnabled(): Flow<Boolean> {
        return appPreferenceDataSource.observeEnabled()
    }

    /**
     * Emits the selected region from the data source.
     */
    override fun observeSortOrder(): Flow<Region> {
        return appPreferenceDataSource.observeSelectedRegion()
    }

    override suspend fun clearPreference() {
        appPreferenceDataSource.clearPreference()
    }

    override suspend fun resetPreference() {
        appPreferenceDataSource.resetPreference()
    }

    override suspend fun updatePreference() {
        appPreferenceDataSource.updatePreference()
    }

    override fun observeReadArticlesRetentionPeriod(): Flow<ReadArticlesRetentionPeriod?> {
        return appPreferenceDataSource.observeReadArticlesRetentionPeriod()
    }

    override fun observeNewspaperPublication(): Flow<NewspaperPublication?> {
        return appPreferenceDataSource.observeNewspaperPublication()
    }

    /**
     * The region is written before the publication is cleared. If the region write throws, the
     * stored publication stays as it was. A null region still clears the publication.
     */
    override suspend fun setSelectedRegion(region: Region?) {
        appPreferenceDataSource.setSelectedRegion(region)
        // Changing the region also clears the selected publication
        appPreferenceDataSource.setNewspaperPublication(null)
    }

    override suspend fun setNewspaperPublication(publication: NewspaperPublication?) {
        appPreferenceDataSource.setNewspaperPublication(publication)
    }

    override suspend fun setReadArticlesRetentionPeriod(readArticlesPeriod: ReadArticlesRetentionPeriod?) {
        appPreferenceDataSource.setReadArticlesRetentionPeriod(readArticlesPeriod)
    }
}
