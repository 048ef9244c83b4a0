package app.actions

import app.config.WebViewContent

interface ArticleWebViewActions : ActionHandler<ArticleWebViewActions.ArticleWebViewAction, WebViewContent>{
    sealed class ArticleWebViewAction {
        data class FullScreenWebView(val url: String?) : ArticleWebViewAction()
        /**
         * Here articleId is a String, unlike the Int used in ArticleSavedAction.
         */
        data class ArticleWebView(val articleId: String, val articleType: String?) : ArticleWebViewAction()
    }
}
