package app.playback

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.podcast.api.ServiceSource
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import media.MediaResumptionData

/**
 * Keeps what the player last held, so the session can resume it: [restore] stores it, [save]
 * hands back what is stored.
 */
class ResumptionStore(
    moshi: Moshi,
    private val dataStore: DataStore<Preferences>,
) : ServiceSource {
    private val adapter = moshi.adapter(MediaResumptionData::class.java)
    private val key = stringPreferencesKey("resumption_data")

    override suspend fun save(): MediaResumptionData {
        val json = dataStore.data.first()[key] ?: throw IllegalStateException("Nothing to resume")
        return adapter.fromJson(json) ?: throw IllegalStateException("Nothing to resume")
    }

    override suspend fun restore(data: MediaResumptionData) {
        val json = adapter.toJson(data)
        dataStore.edit { it[key] = json }
    }
}
