/*
 * Collects the fragment's view model UI state and, for each state, sets which of the loader, tab
 * strip, pager and error view are visible. Collection runs on the view lifecycle and only while it
 * is at least CREATED. collectLatest cancels the handling of one state when a newer state arrives.
 * UiStateFunction is created once per collection and keeps the current TabLayoutMediator between
 * states, so each new tab setup first detaches the previous one.
 */
package mynews

import android.view.View
import app.config.NavigationDestination
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import nl.selsaren.pubble.core_ui.error.ErrorViewType as ErrorType
import nl.selsaren.pubble.mynews.ui.MyNewsFragment
import nl.selsaren.pubble.mynews.ui.MyNewsUiState
import mynews.TabTypeMapping

/**
 * Collects the UI state of the view model of [fragment] while the fragment's view is at least created.
 */
internal class InitObserversContinuation(
    val fragment: MyNewsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val f = fragment
        val value = f.myNewsViewModel.value
        val host = f.viewLifecycleOwner
        val lifecycle = host.lifecycle
        val state = Lifecycle.State.CREATED
        // flowWithLifecycle stops collecting the upstream flow when the view lifecycle falls below
        // CREATED, and starts it again when the lifecycle returns to CREATED.
        val flow = value.uiState.flowWithLifecycle(lifecycle, state)
        // One instance handles every state in this collection, so its mediator field lasts across
        // states.
        val action = UiStateFunction(this.fragment)
        flow.collectLatest(action)
    }

    /**
     * Shows the loader, the tabs or the error view of the fragment for the given [MyNewsUiState].
     */
    class UiStateFunction(
        val receiver: MyNewsFragment,
    ) : suspend (MyNewsUiState) -> Unit {
        /**
         * Holds the mediator from the last logged-in state, or null before the first one.
         */
        private var mediator: TabLayoutMediator? = null

        override suspend fun invoke(state: MyNewsUiState) {
            val fragment = receiver
            val binding = fragment.binding
            val menuLoader = binding.menuLoader
            // The loader shows only while loading.
            menuLoader.setVisibility(if (state is MyNewsUiState.Loading) View.VISIBLE else View.GONE)
            if (state is MyNewsUiState.OnMyNewsUiStateUpdate) {
                val tabs = state.tabs
                val isLoggedIn = state.isLoggedIn
                if (isLoggedIn) {
                    val adapter = NewsTabsAdapter(fragment, tabs)
                    binding.viewPager.setAdapter(adapter)
                    val mapping = TabTypeMapping(tabs)
                    val tabLayout = binding.tabLayout
                    val viewPager = binding.viewPager
                    // Detaching first keeps two mediators from syncing the same TabLayout and
                    // ViewPager2 at once.
                    mediator?.detach()
                    mediator = TabLayoutMediator(tabLayout, viewPager, mapping).also { it.attach() }
                }
                val tabLayout = fragment.binding.tabLayout
                // Example: logged in with one tab hides the tab strip, shows the pager and hides
                // the error view. Logged in with zero tabs shows only the error view.
                tabLayout.setVisibility(if (isLoggedIn && tabs.size > 1) View.VISIBLE else View.GONE)
                val viewPager = fragment.binding.viewPager
                viewPager.setVisibility(if (isLoggedIn && tabs.isNotEmpty()) View.VISIBLE else View.GONE)
                val errorView = fragment.binding.errorView
                errorView.setVisibility(if (!isLoggedIn || tabs.isEmpty()) View.VISIBLE else View.GONE)
                // An empty tab list takes precedence over being logged out. A logged-out user with
                // no tabs sees the generic error with a refresh action, not the login prompt.
                if (tabs.isEmpty()) {
                    fragment.binding.errorView.showError(ErrorType.GenericErrorType)
                    val b = fragment.binding
                    val viewModel = fragment.myNewsViewModel.value
                    val refresh = viewModel::refresh
                    b.errorView.setActionsForButtons(refresh)
                } else if (!isLoggedIn) {
                    fragment.binding.errorView.showError(ErrorType.NotLoggedInErrorType)
                    val b = fragment.binding
                    // The first action posts the Login route and the third posts the Register
                    // route.
                    val retry = { fragment.navigationViewModel.postRoute(NavigationDestination.Login) }
                    val login = { fragment.navigationViewModel.postRoute(NavigationDestination.Register) }
                    // The second button action keeps its default.
                    b.errorView.setActions(retry, {}, login)
                }
            }
        }
    }
}
