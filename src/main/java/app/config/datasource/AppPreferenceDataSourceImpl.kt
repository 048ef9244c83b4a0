/*
 * Stores app settings in a Preferences DataStore, with every key defined in the companion object.
 * Each setter runs one dataStore.edit transaction, and the simple getters map dataStore.data to a
 * single value, substituting a default when the key is absent. Publication, region and retention
 * data are read through wrapper flow classes built on the same data stream, and region writes go
 * through SelectedRegionWriter as the edit transform. The keys for notifications, publication,
 * retention and region are internal, so code elsewhere in the module can read the same entries.
 */
package app.config.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.config.NewspaperPublication
import app.config.ReadArticlesRetentionPeriod
import app.config.Region2
import app.logging.Logger2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppPreferenceDataSourceImpl(
    private val dataStore: DataStore<Preferences>,
) : AppPreferenceDataSource {
    override suspend fun setFontScale(fontScale: Int) {
        dataStore.edit { it[fontScaleKey] = fontScale }
    }

    /**
     * Emits 100 until a scale is stored, so a fresh install reads 100. Because dataStore.data
     * emits on every edit, a change to any other key also re-emits the current scale.
     */
    override fun getFontScale(): Flow<Int> {
        return dataStore.data.map {
            it[fontScaleKey] ?: 100
        }
    }

    override suspend fun setNotificationsEnabled(enabled: Boolean) {
        dataStore.edit { it[notificationsEnabledKey] = enabled }
    }

    override fun getPublicationFlow(): BooleanPreferenceFlow {
        return BooleanPreferenceFlow(upstream = dataStore.data)
    }

    override suspend fun setIsOnboardingCompleted() {
        dataStore.edit { it[onboardingCompletedKey] = true }
    }

    override suspend fun setIsOnboardingPushPermissionRequestSeen() {
        dataStore.edit { it[onboardingPushPermissionRequestedKey] = true }
    }

    /**
     * A missing key reads as false, so metered downloads stay off until they are explicitly
     * enabled.
     */
    override fun getMeteredDownloadEnabled(): Flow<Boolean> {
        return dataStore.data.map {
            it[meteredDownloadEnabledKey] ?: false
        }
    }

    override fun getRegionFlow(): SelectedRegionFlow {
        return SelectedRegionFlow(upstream = dataStore.data)
    }

    override suspend fun setIsAuthenticationSeen() {
        dataStore.edit { it[authenticationSeenKey] = true }
    }

    override suspend fun setIsMeteredDownloadEnabled(enabled: Boolean) {
        dataStore.edit { it[meteredDownloadEnabledKey] = enabled }
    }

    override fun getOnboardingCompleted(): Flow<Boolean> {
        return dataStore.data.map {
            it[onboardingCompletedKey] ?: false
        }
    }

    override fun getPublicationInfoFlow(): ParsedPreferenceFlow {
        return ParsedPreferenceFlow(upstream = dataStore.data)
    }

    override fun getRegionInfoFlow(): RegionInfoFlow {
        return RegionInfoFlow(upstream = dataStore.data)
    }

    /**
     * Stores the period's value string; null removes the key so readers find it unset rather than
     * holding an earlier period.
     */
    override suspend fun setSelectedReadArticlesRetentionPeriod(retentionPeriod: ReadArticlesRetentionPeriod?) {
        dataStore.edit { preferences ->
            if (retentionPeriod != null)
                preferences[readArticlesRetentionPeriodKey] = retentionPeriod.value
            else
                preferences.remove(readArticlesRetentionPeriodKey)
        }
    }

    /**
     * The region update is delegated to SelectedRegionWriter, passed as the edit transform so all
     * of its writes happen in one transaction.
     */
    override suspend fun setSelectedRegion(region: Region2?) {
        val writer = SelectedRegionWriter(region = region)
        dataStore.edit(transform = writer)
    }

    /**
     * All three publication keys are written or removed inside one edit, so a reader never sees an
     * id from one publication next to another's name. Example: a publication with id 7 and a null
     * name stores id 7 and an empty name and logs a warning; a null category is likewise stored as
     * an empty string.
     */
    override suspend fun setSelectedPublication(publication: NewspaperPublication?) {
        dataStore.edit { preferences ->
            publication?.let {
                val publicationId = it.id
                val displayName = it.name
                if (displayName.isNullOrBlank()) {
                    Logger2.warn("Warning - Publication with empty Display Name: $publicationId")
                }
                preferences[publicationNameKey] = displayName.orEmpty()
                preferences[publicationIdKey] = publicationId
                preferences[publicationCategoryKey] = it.category.orEmpty()
            } ?: run {
                preferences.remove(publicationIdKey)
                preferences.remove(publicationNameKey)
                preferences.remove(publicationCategoryKey)
            }
        }
    }

    companion object {
        /**
         * These name strings identify the stored entries, so changing one leaves values saved
         * under the old name unreachable.
         */
        private val meteredDownloadEnabledKey = booleanPreferencesKey("preference_metering")
        private val onboardingCompletedKey = booleanPreferencesKey("preference_onboarding")
        private val authenticationSeenKey = booleanPreferencesKey("preference_authentication")

        private val fontScaleKey = intPreferencesKey("preference_font_scale")
        internal val notificationsEnabledKey =
            booleanPreferencesKey("preference_notifications")
        internal val publicationIdKey =
            intPreferencesKey("preference_publication_id")
        internal val publicationNameKey =
            stringPreferencesKey("preference_publication_name")
        internal val publicationCategoryKey =
            stringPreferencesKey("preference_publication_category")
        internal val readArticlesRetentionPeriodKey =
            stringPreferencesKey("preference_read_articles_retention_period")

        /**
         * Region keys are internal, so they are visible across the module, unlike the private keys
         * that only this class reads and writes.
         */
        internal val regionHeaderKey = stringPreferencesKey("preference_region_header")
        internal val regionNameKey = stringPreferencesKey("preference_region_name")
        internal val regionWebsiteUrlKey = stringPreferencesKey(name = "preference_region_website_url")

        private val onboardingPushPermissionRequestedKey =
            booleanPreferencesKey("preference_onboarding_post_notifications_permission_requested")
    }
}
