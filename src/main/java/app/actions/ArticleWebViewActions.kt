/*
 * Requests a web view configuration, either for a possibly null URL shown full screen or for an
 * article given by a string id and an optional type.
 */
package app.actions

import app.config.WebViewConfig

interface ArticleWebViewActions : ActionHandler<ArticleWebViewActions.ArticleWebViewAction, WebViewConfig>{
    sealed class ArticleWebViewAction {
        data class FullScreenWebView(val url: String?) : ArticleWebViewAction()
        data class ArticleWebView(val articleId: String, val articleType: String?) : ArticleWebViewAction()
    }
}
