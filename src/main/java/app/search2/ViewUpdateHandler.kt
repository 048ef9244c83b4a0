/*
 * Sends one observed value to a UI update chosen by kind: it builds search category tabs from
 * facets, shows account newsletters or an error layout, switches the forgot-password screen
 * between loading, error and success, sets the article web view's text zoom, or diffs consent
 * items into a view group. Receiver and value are cast without checks, so kind must match both.
 * The tabs branch attaches SearchTabListener, which writes the chosen facet back to the view
 * model. The consent branch keeps its last list in the group's tag between calls.
 */
package app.search2

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.consent.pubble.ConsentDiffCallback
import app.consent.pubble.ConsentListUpdateCallback
import keyboard.hideKeyboard
import kotlin.jvm.internal.FunctionReferenceImpl
import app.ui.observers.showToast
import model.FacetItem
import nl.selsaren.pubble.account.ui.AccountFragment
import nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordFragment
import nl.selsaren.pubble.article.ui.ArticleFragment
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentFragment
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import nl.selsaren.pubble.search.ui.SearchFragment
import nl.selsaren.pubble.search.ui.SearchViewModel
import uistate.LoadState

/**
 * Bound function reference; [kind] selects which receiver and callback are used.
 */
class ViewUpdateHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val target = receiver
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val facets = value as List<FacetItem>
                val fragment = target as SearchFragment
                val binding = fragment.binding
                val tabLayout = binding.searchCategories

                for (facet: FacetItem in facets) {
                    val name = when {
                        // The facet whose id equals emptyResult's category id gets a string
                        // resource label built with its count, and the others read as name and
                        // count, such as "Sport (12)".
                        facet.id == SearchViewModel.emptyResult.categoryId -> {
                            fragment.resources.getString(2132017219, facet.count)
                        }
                        else -> "${facet.name} (${facet.count})"
                    }

                    val newTab = tabLayout.newTab()
                    newTab.text = name

                    // Keep the facet on the tab so the tab listener can read it on selection.
                    newTab.tag = facet

                    // Select the first tab
                    val shouldSelectTab = tabLayout.tabCount == 0
                    // Only a tab added to an empty layout is selected: for facets A, B and C on an
                    // empty layout, A is selected and B and C are not.
                    tabLayout.addTab(newTab, shouldSelectTab)
                }

                // This listener is attached after the tabs are added, so it does not see the first
                // selection made above.
                tabLayout.addOnTabSelectedListener(SearchTabListener(fragment = fragment))
            }
            1 -> {
                val state = value as LoadState<*>
                val fragment = target as AccountFragment
                val binding = fragment.binding
                val errorLayout = binding.errorLayout
                val newsletters = binding.newsletters
                // Loading leaves the views as they are; success fills and shows the list and hides
                // the error layout, and an error does the reverse.
                when (state) {
                    is LoadState.Success<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        fragment.newsletterAdapter.submitList(state.data as List<Nothing>)
                        newsletters.visibility = View.VISIBLE
                        errorLayout.root.visibility = View.GONE
                    }
                    is LoadState.Loading -> Unit
                    is LoadState.Error -> {
                        newsletters.visibility = View.GONE
                        errorLayout.root.visibility = View.VISIBLE
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                val state = value as LoadState<*>
                val fragment = target as ForgotPasswordFragment
                val binding = fragment.binding
                val emailInput = binding.emailInput
                // The keyboard is hidden on every state change, not only on success.
                hideKeyboard(fragment.requireContext(), emailInput)
                val isLoading = state is LoadState.Loading
                binding.loadingContainer.visibility = if (isLoading) View.VISIBLE else View.GONE
                // The form's button, label and input stay visible while loading or after an error,
                // and on success they hide while the title, subtitle and login views appear.
                binding.sendInstructions.visibility =
                    if (isLoading || state is LoadState.Error) View.VISIBLE else View.GONE
                val isSuccess = state is LoadState.Success<*>
                binding.title.visibility = if (isSuccess) View.VISIBLE else View.GONE
                binding.subtitle.visibility = if (isSuccess) View.VISIBLE else View.GONE
                binding.login.visibility = if (isSuccess) View.VISIBLE else View.GONE
                binding.emailLabel.visibility =
                    if (isLoading || state is LoadState.Error) View.VISIBLE else View.GONE
                val emailInputContainer = binding.emailInputContainer
                emailInputContainer.visibility =
                    if (isLoading || state is LoadState.Error) View.VISIBLE else View.GONE
                val toolbar = binding.toolbar
                val heading = binding.heading
                // Any state that is not loading, error or success throws
                // NoWhenBranchMatchedException.
                when {
                    isLoading -> {
                        heading.setText(2132017462)
                        toolbar.setNavigationIcon(2131230852)
                    }
                    state is LoadState.Error -> {
                        heading.setText(2132017462)
                        toolbar.setNavigationIcon(2131230852)
                        val context = fragment.requireContext()
                        val error = state.error
                        val message = error.getMessage(context)
                        // Input errors show inline on the email field, and all other errors show
                        // as a toast.
                        if (error is ErrorViewType.InputError) {
                            emailInputContainer.error = message
                        } else {
                            fragment.requireContext().showToast(message)
                        }
                    }
                    isSuccess -> {
                        heading.text = fragment.resources.getText(2132017474)
                        toolbar.setNavigationIcon(2131230939)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                // textZoom is a percentage, so 150 draws text at 1.5 times its normal size.
                val textZoom = (value as Number).toInt()
                val fragment = target as ArticleFragment
                fragment.binding.webView.settings.textZoom = textZoom
            }
            else -> {
                val items = value as List<*>
                val fragment = target as PubbleConsentFragment
                val group = fragment.binding.consentItemGroup
                // The tag holds the list from the previous call, and on the first call it is null,
                // so the diff starts from an empty list and every item counts as inserted.
                val previous = group.tag as List<*>?
                val oldItems = previous ?: emptyList<Any?>()
                // The tag is replaced before diffing so that the next call compares against these
                // items.
                group.tag = items
                val container = fragment.binding.consentItemGroup
                // DiffUtil compares the old and new lists and passes the resulting insert, remove,
                // move and change events to ConsentListUpdateCallback with the new items and the
                // container.
                DiffUtil.calculateDiff(ConsentDiffCallback(oldItems, items))
                    .dispatchUpdatesTo(ConsentListUpdateCallback(items, fragment, container))
            }
        }
    }
}
