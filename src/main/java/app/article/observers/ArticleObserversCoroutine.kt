/*
 * Runs the article fragment's observers, bound to its view lifecycle. ArticleObserversCoroutine
 * hands ArticleObserversLauncher to repeatOnLifecycle at STARTED. The launcher starts two child
 * coroutines. One collects viewModel.combinedState into the save and remove menu items. The other
 * collects the fragment's articleViewModel.articleState and, for each non-null article, launches
 * LogScreenViewContinuation in the view model's scope. Every function object keeps the fragment as
 * its bound receiver and casts it back on each call.
 */
package app.article.observers

import android.view.Menu
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.config.Article
import app.extensions.CoroutineLauncher
import app.extensions.CoroutineUtils
import article.state.LogScreenViewContinuation
import article.state.SavedArticleUiState
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.article.R
import nl.selsaren.pubble.article.ui.ArticleFragment
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel

// Starts the article observers each time the fragment's view reaches the STARTED state.
internal class ArticleObserversCoroutine(
    private val fragment: ArticleFragment,
    private val viewModel: ArticleViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends until the view lifecycle is destroyed, so this invoke does
        // not return while the view exists; the scope argument is not used here.
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            ArticleObserversLauncher(
                fragment,
                viewModel
            )
        )
    }


    /**
     * One instance goes to repeatOnLifecycle, which calls its invoke again each time the view
     * returns to STARTED, so it must keep no per-run state.
     */
    internal class ArticleObserversLauncher(
        private val fragment: ArticleFragment,
        private val viewModel: ArticleViewModel,
    ) : suspend (CoroutineScope) -> Unit {

        /**
         * Both collectors go into the given scope, so they are cancelled when the view leaves
         * STARTED and launched again each time it returns.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            CoroutineLauncher.launch(
                scope,
                SavedArticleStateCollector(
                    fragment,
                    viewModel
                )
            )
            CoroutineLauncher.launch(
                scope,
                ArticleDataCollector(fragment)
            )
        }

        /**
         * Each collector runs in its own launched coroutine, so a collection that keeps running
         * never holds back the other one.
         */
        internal class SavedArticleStateCollector(
            private val fragment: ArticleFragment,
            private val viewModel: ArticleViewModel,
        ) : suspend (CoroutineScope) -> Unit {

            override suspend fun invoke(scope: CoroutineScope) {
                // The function reference gets the fragment as its receiver, and invoke reads the
                // fragment back from there rather than from this collector's field.
                CoroutineUtils.collect(
                    viewModel.combinedState,
                    SavedArticleMenuFunction(
                        2,
                        fragment,
                        ArticleFragment::class.java,
                        "onUpdateIsArticleSaved",
                        "onUpdateIsArticleSaved(Lnl/selsaren/pubble/article/viewmodels/SavedArticleUiState;)V",
                        4
                    )
                )
            }

            internal class SavedArticleMenuFunction(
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
                    val fragment: ArticleFragment = receiver as ArticleFragment
                    val menu: Menu = fragment.binding.toolbarBinding.toolbar.menu
                    val savedArticlesEnabled = p1.savedArticlesEnabled
                    // With savedArticlesEnabled true and articleIsSaved false, save shows and
                    // remove hides; with savedArticlesEnabled false both stay hidden whatever
                    // articleIsSaved holds.
                    menu.findItem(R.id.menuSaveArticle)
                        .isVisible = savedArticlesEnabled && !p1.articleIsSaved
                    menu.findItem(R.id.menuRemoveArticle)
                        .isVisible = savedArticlesEnabled && p1.articleIsSaved
                }
            }
        }

        internal class ArticleDataCollector(
            private val fragment: ArticleFragment,
        ) : suspend (CoroutineScope) -> Unit {

            override suspend fun invoke(scope: CoroutineScope) {
                // articleState is read through fragment.articleViewModel, not through the
                // viewModel given to the outer classes.
                CoroutineUtils.collect(
                    fragment.articleViewModel.articleState,
                    ArticleDataUpdateFunction(
                        2,
                        fragment,
                        ArticleFragment::class.java,
                        "onUpdateArticleData",
                        "onUpdateArticleData(Lnl/selsaren/pubble/domain/model/Article;)V",
                        4
                    )
                )
            }

            internal class ArticleDataUpdateFunction(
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
            ), suspend (Article?) -> Unit {

                override suspend fun invoke(p1: Article?) {
                    val fragment: ArticleFragment = receiver as ArticleFragment
                    // Null articles are skipped, so nothing is logged until an article is present.
                    // Each non-null emission launches a new LogScreenViewContinuation in
                    // viewModelScope, and that job is not cancelled when the view leaves STARTED,
                    // unlike this collector.
                    if (p1 != null) {
                        val viewModel = fragment.articleViewModel
                        CoroutineLauncher.launch(
                            viewModel.viewModelScope,
                            LogScreenViewContinuation(viewModel, p1)
                        )
                    }
                }
            }
        }
    }
}
