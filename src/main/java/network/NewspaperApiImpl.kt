/*
 * Fetches one edition's info from the reader backend on the IO dispatcher, returning null on a
 * failed or bodiless response.
 */
package network

import app.api.IssueInfo
import app.config.ServerSetting
import app.network.NewspaperApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * The reader's backend over its own HTTP client: GET v2/Editions/{id}.
 */
class NewspaperApiImpl(private val httpClient: OkHttpClient) : NewspaperApi {

    override suspend fun fetchIssueInfo(issueId: String): IssueInfo? = withContext(Dispatchers.IO) {
        // The issue id is appended to the base URL as is, without encoding.
        val request = Request.Builder()
            .url(ServerSetting.url("https://web-api.reader-backend.example/api/v2/Editions/") + issueId)
            .build()
        httpClient.newCall(request).execute().use { response ->
            val body = response.body?.string()
            if (!response.isSuccessful || body == null) {
                null
            } else {
                // A body without a string id makes getString throw JSONException, and network
                // errors from execute propagate instead of giving null.
                IssueInfo(id = JSONObject(body).getString("id"))
            }
        }
    }
}
