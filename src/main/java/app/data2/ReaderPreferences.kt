package app.data2

import app.config.ReadArticlesRetentionPeriod
import app.config.Region
import app.domain.Theme
import kotlinx.coroutines.flow.Flow

/**
 * Settings are read as Flows and written through suspending setters, so every write must run in a
 * coroutine.
 */
interface ReaderPreferences {
    fun observeTheme(): Flow<Theme>
    fun observeRetentionPeriod(): Flow<ReadArticlesRetentionPeriod>
    fun observeNotificationsEnabled(): Flow<Boolean>
    fun observeRegion(): Flow<Region>
    fun observeTextSize(): Flow<Int>

    suspend fun setNotificationsEnabled(enabled: Boolean)
    suspend fun setTextSize(textSize: Int)
    suspend fun setTheme(theme: Theme)
    suspend fun setRegion(region: Region)
    suspend fun setRetentionPeriod(period: ReadArticlesRetentionPeriod)
    suspend fun reset()
    suspend fun clear()
    suspend fun refresh()
}
