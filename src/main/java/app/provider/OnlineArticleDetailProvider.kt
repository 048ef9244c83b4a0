package app.provider

import app.config.ServerSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import reader.data.ArticleContent
import reader.data.ArticleDetailMetadata

/**
 * The article as the backend renders it (GET v1/Render/Article/{id}); a failure when the backend
 * does not answer with the page.
 */
class OnlineArticleDetailProvider(private val httpClient: OkHttpClient) : ArticleDetailProvider {
    override suspend fun load(metadata: ArticleDetailMetadata): Result<ArticleContent> = withContext(Dispatchers.IO) {
        runCatching {
            val url = ServerSetting.url("https://web-api.reader-backend.example/api/v1/Render/Article/") + metadata.articleId
            httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                check(response.isSuccessful) { "Article ${metadata.articleId} answered ${response.code}" }
            }
            ArticleContent.HtmlUrl(url, emptyMap())
        }
    }
}
