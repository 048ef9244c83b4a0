/*
 * Builds the web view configuration for a single article. It combines three parts: a render URL
 * passed through the repository's withToken with the given token, a header map, and a share URL.
 * The render URL is the configured article base authority, then the api/v1/Render/Article path,
 * then the article id, with an articleType query parameter added only when the action supplies
 * one. The header map holds the auth header from settings, the app-feature entry built from the
 * application details and isFeatureEnabled, and the optional extra header.
 */
package usecase

import app.util.NetworkUtils
import app.config.ServerSetting
import android.net.Uri
import app.actions.ArticleWebViewActions
import app.config.ApiConfiguration
import app.config.AuthToken
import app.config.WebViewConfig
import app.serialization.AppFeatures as JsonHelper
import usecase.ComponentMetaSettingsUseCase as GetWebViewConfig

class ArticleWebViewConfigFunction(
    private val useCase: GetWebViewConfig,
    private val params: ArticleWebViewActions.ArticleWebViewAction.ArticleWebView
) {

    /**
     * @param token is the new auth token to get the article
     */
    operator fun invoke(
        settings: AuthToken,
        token: String?,
        extraHeader: Pair<String, String>?,
        isFeatureEnabled: Boolean,
        config: ApiConfiguration
    ): WebViewConfig.Article {
        val articleId = params.articleId

        val baseUrl = config.articleRenderBaseUrl

        val uriBuilder = Uri.Builder()
            .scheme("https")
            .encodedAuthority(baseUrl)
            .appendEncodedPath("api")
            .appendEncodedPath("v1")
            .appendEncodedPath("Render/Article")
            .appendEncodedPath(articleId)

        params.articleType?.let { uriBuilder.appendQueryParameter("articleType", it) }

        val builtUri = uriBuilder
            .build()
            .toString()

        val articleUrl = useCase.repository.withToken(ServerSetting.url(builtUri), token)

        // Entries are added in order and a later pair replaces an earlier one with the same key,
        // so extraHeader overrides the auth or feature entries if their keys clash.
        val frameworkEnvItems = buildMap<String, String> {
            this += NetworkUtils.toAuthHeader(settings)
            this += JsonHelper.buildAppFeatures(useCase.applicationDetails, isFeatureEnabled)
            extraHeader?.let { this += it }
        }

        // The share link is built from a fixed authority and path followed by the same unescaped
        // articleId, and it carries no token or query parameter.
        val shareUrl = Uri.Builder()
            .scheme("https")
            .encodedAuthority("www.publisher.example/lees")
            .appendEncodedPath(articleId)
            .build()
            .toString()
        return WebViewConfig.Article(
            articleUrl = articleUrl,
            headerData = frameworkEnvItems,
            shareUrl = shareUrl
        )
    }
}
