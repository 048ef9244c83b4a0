/*
 * Starts a web view load for each request. Every call first posts LoadState.Loading(false) to the
 * fragment's article view model. It then loads the request's url with its headers into the
 * fragment's web view.
 */
package app.article.observers

import app.config.WebViewLoadRequest
import kotlin.jvm.internal.FunctionReferenceImpl
import nl.selsaren.pubble.article.ui.ArticleFragment
import uistate.LoadState

internal class WebViewLoadUrlHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<WebViewLoadRequest.Data, Unit> {

    override fun invoke(p1: WebViewLoadRequest.Data) {
        val fragment: ArticleFragment = this.receiver as ArticleFragment
        fragment.articleViewModel.postResult(LoadState.Loading(false))
        fragment.binding.webView.loadUrl(p1.url, p1.headers)
    }


}
