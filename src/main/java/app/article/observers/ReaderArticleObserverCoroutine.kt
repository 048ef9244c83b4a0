/*
 * Collects the view model's combinedState for ReaderArticleFragment and toggles its save and
 * remove toolbar items. flowWithLifecycle ties the flow to the view lifecycle, so the menu
 * receives emissions only while the view is at least STARTED. ReaderSavedArticleMenuFunction keeps
 * the fragment as its bound receiver and casts it back on each call.
 */
package app.article.observers

import android.view.Menu
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.extensions.CoroutineUtils
import article.state.SavedArticleUiState
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.article.R
import nl.selsaren.pubble.article.ui.ReaderArticleFragment
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel

internal class ReaderArticleObserverCoroutine(
    private val viewModel: ArticleViewModel,
    private val fragment: ReaderArticleFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is a single collection wrapped with flowWithLifecycle, not repeatOnLifecycle with
        // child coroutines as on the article fragment; the scope argument is not used.
        CoroutineUtils.collect(
            this.viewModel.combinedState.flowWithLifecycle(
                fragment.viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ),
            ReaderSavedArticleMenuFunction(
                2,
                fragment,
                ReaderArticleFragment::class.java,
                "onUpdateIsArticleSaved",
                "onUpdateIsArticleSaved(Lnl/selsaren/pubble/article/viewmodels/SavedArticleUiState;)V",
                4
            )
        )
    }

    internal class ReaderSavedArticleMenuFunction(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : AdaptedFunctionReference(
        arity,
        receiver,
        owner,
        name,
        signature,
        flags
    ), suspend (SavedArticleUiState) -> Unit {

        // Shows either the save or the remove item, depending on whether the article is saved.
        override suspend fun invoke(p1: SavedArticleUiState) {
            val fragment: ReaderArticleFragment = receiver as ReaderArticleFragment
            val menu: Menu = fragment.toolbarBinding.toolbar.menu
            val savedArticlesEnabled = p1.savedArticlesEnabled
            // With savedArticlesEnabled true and articleIsSaved true, remove shows and save hides;
            // with savedArticlesEnabled false both items stay hidden.
            menu.findItem(R.id.menuSaveArticle)
                .isVisible = savedArticlesEnabled && !p1.articleIsSaved
            menu.findItem(R.id.menuRemoveArticle)
                .isVisible = savedArticlesEnabled && p1.articleIsSaved
        }
    }
}
