/*
 * Dispatches observed values to one of several screens, chosen by the reference id given at
 * construction, while the other constructor arguments go to the function-reference base class. Id
 * 0 updates the search screen for a load state, 1 stores an account auto-deletion choice, 2 shows
 * or clears a loading spinner in the article toolbar, and any other id writes text to the consent
 * screen. Each branch casts both the incoming value and the bound receiver, so an id paired with
 * the wrong receiver or value type throws ClassCastException.
 */
package app.search2

import android.content.res.Resources
import android.util.TypedValue
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.observers.ContextUtils
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import nl.selsaren.pubble.account.ui.AccountViewModel
import nl.selsaren.pubble.account.ui.AutoDeletionItem
import nl.selsaren.pubble.article.ui.ArticleFragment
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentFragment
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import nl.selsaren.pubble.search.R
import nl.selsaren.pubble.search.ui.SearchFragment
import app.search.SearchState
import selector.FragmentAction
import uistate.LoadState

/**
 * Bound member reference shared by several screens; [referenceId] selects the referenced member.
 */
internal class ViewStateObserver(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val referenceId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        when (referenceId) {
            0 -> {
                // Search screen: toggle the views for the current load state
                val state = value as LoadState<*>
                val fragment = boundReceiver as SearchFragment

                fragment.binding.run {
                    // Failure shows only the error view, Loading shows the loader and the
                    // categories, and Success hides the loader and chooses the lists from its
                    // content.
                    when (state) {
                        is LoadState.Failure -> {
                            errorView.isVisible = true
                            recentSearchesRecyclerView.isVisible = false
                            recentSearchesTitle.isVisible = false
                            deleteRecentSearchesButton.isVisible = false
                            searchLoader.isVisible = false
                            searchResultsRecyclerView.isVisible = false
                            searchCategories.isVisible = false
                        }
                        is LoadState.Loading -> {
                            searchLoader.isVisible = true
                            searchCategories.isVisible = true
                            searchResultsRecyclerView.isVisible = false
                            recentSearchesTitle.isVisible = false
                            deleteRecentSearchesButton.isVisible = false
                            recentSearchesRecyclerView.isVisible = false
                            errorView.isVisible = false
                        }
                        is LoadState.Success -> {
                            searchLoader.isVisible = false

                            val content = state.data as SearchState
                            // Example: Success with an empty RecentSearches hides the recent list,
                            // its title, its button, the results and the categories; Success with
                            // Results shows the results and categories but not the recent list.
                            val showRecentSearches = content is SearchState.RecentSearches && !content.isEmpty
                            val showResults = content == SearchState.Results

                            recentSearchesRecyclerView.isVisible = showRecentSearches
                            deleteRecentSearchesButton.isVisible = showRecentSearches
                            recentSearchesTitle.isVisible = showRecentSearches
                            searchResultsRecyclerView.isVisible = showResults
                            searchCategories.isVisible = showResults
                        }
                    }
                }

                // Error content is filled in after the visibility pass, and only for Failure.
                if (state is LoadState.Failure) {
                    val errorType = state.errorViewType
                    val errorView = fragment.binding.errorView

                    // Custom, OAuth-failed, not-logged-in and no-menu errors get no extra content
                    // or button action.
                    when (errorType) {
                        is ErrorViewType.NoResultsErrorType -> {
                            // A missing search keyword is shown as an empty string.
                            errorView.showError(errorType, errorType.searchKeyword.orEmpty())
                        }
                        is ErrorViewType.GenericErrorType,
                        is ErrorViewType.NoConnectionErrorType,
                        is ErrorViewType.WithMessageErrorType -> {
                            errorView.showErrorWithoutKeyword(errorType)

                            // Retry first tells the activity view model to retry, then pops the
                            // search destination and navigates to it again, so the screen is
                            // rebuilt from scratch.
                            errorView.setActionsForButtons {
                                fragment.activityViewModel.setAction(FragmentAction.RetryAction)

                                fragment.findNavController().run {
                                    popBackStack()
                                    navigate(R.id.action_searchFragment_self)
                                }
                            }
                        }
                        is ErrorViewType.CustomErrorType,
                        ErrorViewType.OAuthFlowFailedErrorType,
                        ErrorViewType.NotLoggedInErrorType,
                        ErrorViewType.NoMenuConfiguredErrorType -> Unit
                    }
                }
            }

            1 -> {
                // The number is used as an index into AutoDeletionItem.values(), so it must be a
                // valid ordinal; an out-of-range value throws inside the launched coroutine.
                val selector = (value as Number).toInt()
                val model = boundReceiver as AccountViewModel

                // The write runs in the view model's scope, so it is cancelled if the view model
                // is cleared before it finishes.
                model.viewModelScope.launch {
                    model.repository.setAutoDeletionStrategy(AutoDeletionItem.values()[selector])
                }
            }

            2 -> {
                // Article screen: show a spinner in the menu item while loading
                val state = value as LoadState<*>
                val fragment = boundReceiver as ArticleFragment
                // The menu must contain this item id, because the result is used without a null
                // check.
                val item = fragment.binding.appBar.toolbar.menu.findItem(2131362366)

                when (state) {
                    is LoadState.Loading -> {
                        // While loading, the item's icon is replaced by an indeterminate spinner
                        // of 22 dp, converted to pixels with the system display density, e.g. 44
                        // px at density 2.0.
                        val indicator = CircularProgressIndicator(fragment.requireContext(), null)
                        indicator.isIndeterminate = true
                        indicator.indicatorSize = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            22f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                        item.actionView = indicator
                    }
                    is LoadState.Failure -> {
                        // Failure tells the user through a toast with the error type's title, then
                        // restores the item the same way Success does.
                        ContextUtils.showToast(
                            fragment.requireContext(),
                            state.errorViewType.getTitle(fragment.requireContext())
                        )
                        item.actionView = null
                    }
                    is LoadState.Success -> {
                        item.actionView = null
                    }
                }
            }

            else -> {
                // Any id other than 0, 1 or 2 lands here and expects text and the consent
                // fragment.
                val text = value as String
                val fragment = boundReceiver as PubbleConsentFragment
                fragment.binding.message.text = text
            }
        }
    }
}
