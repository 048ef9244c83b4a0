package app.data2

import app.domain.Profile
import app.config.Region
import app.domain.Section
import reader.data.Issue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy

interface SettingsRepository {
    fun observeFlag(): Flow<Boolean>
    fun observeAutoDeletion(): Flow<AutoDeletionStrategy>
    /**
     * A StateFlow always holds a current value, but its type is star, so readers must cast it.
     */
    fun getSettings(): StateFlow<*>

    suspend fun getAppConfig()
    /**
     * Unlike the fetch functions, this returns a Flow rather than a Result.
     */
    fun getLocalizedText(regionId: Int, accountId: String): Flow<Map<String, String>>
    suspend fun login(password: String)
    suspend fun fetchProfile(accountId: String): Result<Profile>
    suspend fun fetchRegions(): Result<List<Region>>
    suspend fun fetchCategories(): Result<List<Section>>
    suspend fun saveAccount(publicationId: String, cachedAt: Issue, isLinked: Boolean)
    suspend fun setAutoDeletion(strategy: AutoDeletionStrategy)
    suspend fun setBoolean(value: Boolean)
    suspend fun setArticleTextSize(textSize: Int)
}
