package nl.selsaren.pubble.article.ui

import androidx.core.view.isVisible
import app.config.AppConfiguration
import app.config.AuthToken
import app.config.WebViewConfig
import com.google.android.material.appbar.MaterialToolbar
import nl.selsaren.pubble.article.R
import uistate.LoadState
import webpage.WebViewLayoutBinding

/**
 * Loads the rendered article with its headers; a config that is not known yet loads nothing.
 */
internal fun WebViewLayoutBinding.loadArticle(config: WebViewConfig.Article?) {
    config ?: return
    webView.loadUrl(config.articleUrl, config.headerData.toMutableMap())
}

/**
 * Shows the error view for a failed page load, and the web page otherwise.
 */
internal fun WebViewLayoutBinding.showPageState(state: LoadState<Unit>) {
    val failure = state as? LoadState.Failure
    errorView.isVisible = failure != null
    webView.isVisible = failure == null
    failure?.let { errorView.showError(it.errorViewType) }
}

/**
 * Saving needs a logged-in user and saved articles enabled in the configuration; then exactly one
 * of save and remove is shown.
 */
internal fun MaterialToolbar.showSavedState(state: Triple<Boolean, AuthToken, Result<AppConfiguration>>) {
    val (isSaved, status, configuration) = state
    val enabled = status is AuthToken.LoggedIn &&
        configuration.getOrNull()?.myNewsConfiguration?.savedArticlesEnabled == true
    menu.findItem(R.id.menuSaveArticle)?.isVisible = enabled && !isSaved
    menu.findItem(R.id.menuRemoveArticle)?.isVisible = enabled && isSaved
}
