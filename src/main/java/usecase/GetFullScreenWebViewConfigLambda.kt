/*
 * Assembles the full-screen web view configuration. It builds the action URL with an optional
 * suffix, plus a list of pairs made from the auth token, the app features and optional consent
 * data.
 */
package usecase

import app.actions.ArticleWebViewActions.ArticleWebViewAction
import app.config.AuthToken
import app.config.WebViewConfig
import app.serialization.AppFeatures as JsonHelper
import app.util.NetworkUtils

class GetFullScreenWebViewConfigLambda(
    private val wrapper: ComponentMetaSettingsUseCase,
    private val articleWebViewAction: ArticleWebViewAction.FullScreenWebView,
) {

    suspend operator fun invoke(
        authToken: AuthToken,
        webViewConfigSuffix: String?,
        consentDataUrlPair: Pair<String, String>?,
        fullscreen: Boolean
    ): WebViewConfig {
        val url = wrapper.repository.buildUrl(articleWebViewAction.url, webViewConfigSuffix)
        val authHeader = NetworkUtils.toAuthHeader(authToken)
        // The TC string goes into the app features only when fullscreen is true.
        val appFeaturePair = JsonHelper.buildAppFeatures(
            details = wrapper.applicationDetails,
            includeTcString = fullscreen
        )
        val pairs = mutableListOf(authHeader, appFeaturePair)
        // A null consent pair is skipped, which leaves two pairs; otherwise it is appended as the
        // third pair.
        consentDataUrlPair?.let(pairs::add)
        return WebViewConfig.FullScreen(url, pairs)
    }
}
