package app.mynews.teaser

import androidx.lifecycle.viewModelScope
import items.ArticleTeaserItem
import kotlinx.coroutines.launch

/**
 * Removes the saved [article] once its confirmation sheet is answered with yes.
 */
internal class ImageTeaserHolder(
    private val fragment: SavedArticlesFragment,
    private val article: ArticleTeaserItem,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.savedArticlesViewModel
        viewModel.viewModelScope.launch { viewModel.deleteSavedArticleCoroutine(article) }
    }
}
